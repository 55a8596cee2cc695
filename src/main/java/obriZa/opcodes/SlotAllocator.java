package obriZa.opcodes;

/**
 * Allocates slots in a frame.
 * Handles both narrow (4-byte) and wide (8-byte) slots.
 */
public class SlotAllocator {
	protected static final int SLOT_SIZE = 4;
	protected static final int WIDE_SLOT_SIZE = 8;

	/**
	 * Counts narrow slots used in the first 16 bytes, 0 to 4; a wide slot counts as two.
	 */
	private int narrowCount; 
	/**
	 * Tracks whether spillOffset is 8-byte aligned relative to the spill start; starts true.
	 */
	private boolean spillAligned;
	protected int frameSize;
	private int mark;
	protected int base; // Frame base offset
	protected int spillOffset; // Next spill position
	protected int limit;

	public SlotAllocator() {
		this(0, 0);
	}

	/**
	 * @param base            initial frame base offset
	 * @param limit           frame limit
	 */
	public SlotAllocator(int base, int limit) {
		this.base = base;
		this.spillOffset = initialSpillOffset();
		this.limit = limit;
		this.spillAligned = true;
		mark = -1;
	}

	protected int initialSpillOffset() {
		// The spill area begins right after the four 4-byte narrow slots.
		return base + 16;
	}

	public int nextSlot() {
		int slot;
		
		if (narrowCount < 4) {
			slot = base + narrowCount * SLOT_SIZE;
			narrowCount++;
		} else {
			// No more narrow slots - use spill area
			slot = spillOffset;
			spillOffset += SLOT_SIZE;
			spillAligned = !spillAligned;
		}
		return slot;
	}

	public int nextWideSlot() {
		int slot;
		
		// At 0 or 2 the next pair of narrow slots is free and 8-byte aligned.
		if (narrowCount == 0 || narrowCount == 2) {
			// Space available - allocate aligned wide slot
			slot = base + narrowCount * SLOT_SIZE;
			narrowCount += 2;
		} else {
			if (narrowCount == 1) {
				// With one narrow slot used, slot 1 is skipped so the wide slot stays aligned at
				// base+8.
				slot = base + 2 * SLOT_SIZE;
				narrowCount = 4;
			} else {
				narrowCount = 4;
				
				// Pads one 4-byte slot when an odd number of narrow spills left the offset
				// unaligned.
				if (!spillAligned) {
					spillOffset += SLOT_SIZE;
					spillAligned = !spillAligned;
				}
				slot = spillOffset;
				spillOffset += WIDE_SLOT_SIZE;
			}
		}
		return slot;
	}

	public int nextSingleSlot() {
		return nextSlot();
	}

	public int nextLongSlot() {
		return nextWideSlot();
	}
}
