/*
 * Checks SlotAllocator offsets: from base 100, narrow and wide slots mixed come eight bytes apart,
 * and a run of wide slots from 0 also steps by eight.
 */
package obriZa.opcodes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SlotAllocatorTest {

  @Test
  void allocatesNarrowWideAndPaddedSpillSlots() {
    SlotAllocator slots = new SlotAllocator(100, 0);
    assertEquals(100, slots.nextSlot());
    assertEquals(108, slots.nextWideSlot());
    assertEquals(116, slots.nextSlot());
    assertEquals(124, slots.nextWideSlot());
    assertEquals(132, slots.nextSlot());
    SlotAllocator wide = new SlotAllocator(0, 0);
    assertEquals(0, wide.nextWideSlot());
    assertEquals(8, wide.nextWideSlot());
    assertEquals(16, wide.nextWideSlot());
  }
}
