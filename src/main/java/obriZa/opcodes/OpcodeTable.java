/*
 * Builds a fixed lookup table that maps each index from 0x00 to 0xfc to a length, a kind and an
 * extra value, and answers queries about them by index. The constructor first fills each of the
 * 253 slots with its own default OpcodeEntry, then calls initTable, which overwrites the length
 * and kind of individual slots with literal values and sets extra on a single slot. The getters
 * read straight from the public entries array, so whatever initTable or later code stores there is
 * what they return. resolveIndex passes its read argument through unchanged and is open to
 * overriding.
 */
package obriZa.opcodes;

import obriZa.core.code.CodeArray;
import obriZa.core.code.TextWriter;

/**
 *  Base table of per-opcode lengths, kinds and extra values.
 * */
public abstract class OpcodeTable implements OpcodeHandler {
    /**
     * Value 2. The constructor passes it to every default OpcodeEntry, and initTable reuses it as
     * the length of 0x10 and 0x98, so changing it changes those two lengths as well.
     */
    protected static final int DEFAULT_WIDTH = 2;

    /**
     * Holds 0xfd = 253 slots, so valid indices run from 0 to 252 (0xfc), which is the highest
     * index initTable writes. The array is public and mutable, and the getters see any change made
     * through it.
     */
    public OpcodeEntry entries[] = new OpcodeEntry[0xfd];
    
    /**
     * Every slot must hold an entry before initTable runs, because initTable assigns fields on
     * existing entries and would throw NullPointerException on a null slot.
     */
    public OpcodeTable() {
        int entIx = entries.length;

        // The pre-decrement walks indices 252 down to 0 and stops after 0, so every slot, slot 0
        // included, gets a separate new entry.
        while(--entIx >= 0) {
            entries[entIx] = new OpcodeEntry(
                -1, -1, DEFAULT_WIDTH);
        }

        // Because this is called from the constructor, an overriding initTable in a subclass runs
        // before that subclass's field initializers and constructor body; an override that skips
        // super.initTable leaves the default entries in place.
        initTable();
    }

    /**
     * Each statement writes a different field or a different entry and no field is written twice,
     * so statement order does not change the result. Any index not mentioned keeps the
     * constructor's values. Lengths come first, then kinds, then the single extra value.
     */
    public void initTable() {
        // Selects the first alternative of the conditional entries below
        final boolean isJava1_2 = true;

        // Instruction lengths

        entries[0x00].length = 1;
        // getLength returns these values unchanged. 0x90 and 0x91 are listed next to 0x00 but are
        // separate slots, so grouping in the listing has no effect on lookups.
        entries[0x90].length = 2;
        entries[0x91].length = 1;

        entries[0x01].length = 2;
        entries[0x02].length = 3;

        entries[0x03].length = 3;
        entries[0x04].length = 2;

        entries[0x05].length = 3;
        entries[0x06].length = 3;

        entries[0x07].length = 4;
        entries[0x08].length = 4;

        entries[0x09].length = 6;
        entries[0x0a].length = 6;

        entries[0x0b].length = 3;

        // 0x0c and 0x0d get 10, the largest length assigned anywhere in the table.
        entries[0x0c].length = 10;
        entries[0x0d].length = 10;
        entries[0x0e].length = 6;
        entries[0x0f].length = 6;

        // Tied to DEFAULT_WIDTH rather than a literal, so it reads 2 now but follows any change to
        // that constant.
        entries[0x10].length = DEFAULT_WIDTH;
        entries[0x11].length = 1;
        entries[0x12].length = 1;
        entries[0x13].length = 2;
        entries[0x14].length = 2;
        entries[0x15].length = 1;
        entries[0x16].length = 1;

        entries[0x17].length = 3;
        entries[0x18].length = 3;
        entries[0x19].length = 3;
        entries[0x1a].length = 3;
        entries[0x1b].length = 3;
        entries[0x1c].length = 3;
        entries[0x1d].length = 3;
        entries[0x1e].length = 3;
        entries[0x1f].length = 3;
        entries[0x20].length = 3;
        entries[0x21].length = 3;
        entries[0x22].length = 3;
        entries[0x23].length = 3;
        entries[0x24].length = 3;

        // A length of -1 is stored as is, and getLength hands back -1 for 0x92 and 0x93, so a
        // caller has to treat a negative length as its own case rather than as a size.
        entries[0x92].length = -1;
        entries[0x93].length = -1;

        entries[0x94].length = 4;
        entries[0x95].length = 4;
        entries[0x96].length = 4;
        entries[0x97].length = 4;

        // Like 0x10, this length follows DEFAULT_WIDTH.
        entries[0x98].length = DEFAULT_WIDTH;

        entries[0x99].length = 4;
        entries[0x9a].length = 4;
        entries[0x9b].length = 4;
        entries[0x9c].length = 4;

        entries[0x9d].length = 2;
        entries[0x9e].length = 4;
        // 0xc4 and 0xc3 are listed out of index order next to 0x9e; their placement has no effect
        // on the result.
        entries[0xc4].length = 4;
        entries[0xc3].length = 2;

        entries[0x9f].length = 3;

        // 0x25 and 0x26 pair a -1 length with kind -1 below, and they are the only slots given a
        // negative kind.
        entries[0x25].length = -1;
        entries[0x26].length = -1;

        entries[0x27].length = 2;
        entries[0x28].length = 3;

        // 0xcd and 0xcc mirror 0x27 and 0x28: length 2 with kind 0, then length 3 with kind 2.
        entries[0xcd].length = 2;
        entries[0xcc].length = 3;

        entries[0x29].length = 3;

        entries[0x2a].length = 3;
        entries[0x2b].length = 3;
        entries[0x2c].length = 3;
        entries[0x2d].length = 3;
        entries[0x2e].length = 3;

        entries[0x2f].length = 4;
        entries[0x30].length = 4;
        entries[0x31].length = 4;
        entries[0x32].length = 4;

        // In this block, length and kind move together: every length-5 slot gets kind 4 and every
        // length-3 slot gets kind 0. For example, 0x33 is 5 and 4, while 0x34 is 3 and 0.
        entries[0x33].length = 5;
        entries[0x34].length = 3;
        entries[0x35].length = 5;
        entries[0x36].length = 3;
        entries[0x37].length = 5;
        entries[0x38].length = 3;
        entries[0x39].length = 5;
        entries[0x3a].length = 3;
        entries[0xa0].length = 5;
        entries[0xa1].length = 3;
        entries[0xa2].length = 5;
        entries[0xa3].length = 3;

        entries[0x3b].length = 3;
        entries[0x3c].length = 3;
        entries[0x3d].length = 2;
        entries[0x3e].length = 2;

        entries[0xe0].length = 3;
        entries[0xe1].length = 3;
        entries[0xe2].length = 3;
        entries[0xe3].length = 3;
        entries[0xe4].length = 3;
        entries[0xe5].length = 3;

        // Same pairing as the 0x33 block: 0xe6, 0xe7, 0xe8, 0xea, 0xec and 0xed have length 5 and
        // kind 4, and the rest have length 3 and kind 0.
        entries[0xe6].length = 5;
        entries[0xe7].length = 5;
        entries[0xe8].length = 5;
        entries[0xe9].length = 3;
        entries[0xea].length = 5;
        entries[0xeb].length = 3;
        entries[0xec].length = 5;
        entries[0xed].length = 5;
        entries[0xee].length = 3;
        entries[0xef].length = 3;

        entries[0x3f].length = 4;
        entries[0x40].length = 4;
        entries[0x41].length = 4;
        entries[0x42].length = 4;
        entries[0x43].length = 4;
        entries[0x44].length = 4;
        entries[0x45].length = 3;
        entries[0x46].length = 2;
        entries[0x47].length = 2;

        entries[0x48].length = 4;
        entries[0x49].length = 4;
        entries[0x4a].length = 4;
        entries[0x4b].length = 4;
        entries[0x4c].length = 4;
        entries[0x4d].length = 4;
        entries[0x4e].length = 4;
        entries[0x4f].length = 4;
        entries[0x50].length = 4;
        entries[0x51].length = 4;
        entries[0x52].length = 4;
        entries[0x53].length = 4;

        entries[0x54].length = 4;
        entries[0x55].length = 4;
        entries[0x56].length = 4;
        entries[0x57].length = 4;
        entries[0x58].length = 4;
        entries[0x59].length = 4;
        entries[0x5a].length = 4;
        entries[0x5b].length = 4;
        entries[0x5c].length = 4;
        entries[0x5d].length = 4;
        entries[0x5e].length = 4;
        entries[0x5f].length = 3;

        entries[0x60].length = 3;
        entries[0x61].length = 3;
        entries[0x62].length = 3;
        entries[0x63].length = 4;
        entries[0x64].length = 4;
        entries[0x65].length = 4;
        entries[0x66].length = 4;
        entries[0x67].length = 4;
        entries[0x68].length = 4;
        entries[0x69].length = 4;
        entries[0x6a].length = 4;
        entries[0x6b].length = 4;
        entries[0x6c].length = 4;
        entries[0x6d].length = 4;
        entries[0x6e].length = 4;
        entries[0x6f].length = 4;
        entries[0x70].length = 4;
        entries[0x71].length = 4;
        entries[0x72].length = 2;

        entries[0xa4].length = 2;
        entries[0xa5].length = 2;
        entries[0xa6].length = 2;
        entries[0xa7].length = 2;
        entries[0xa8].length = 2;
        entries[0xa9].length = 4;
        entries[0xaa].length = 4;
        entries[0xab].length = 4;
        entries[0xac].length = 4;
        entries[0xad].length = 2;
        entries[0xae].length = 4;

        // isJava1_2 is a constant true, so each of these ternaries takes its first branch: 0x73
        // through 0x77 and 0xc5 get 6, never 3.
        entries[0x73].length = isJava1_2 ? 6 : 3;
        entries[0x74].length = isJava1_2 ? 6 : 3;
        entries[0x75].length = isJava1_2 ? 6 : 3;
        entries[0x76].length = isJava1_2 ? 6 : 3;
        entries[0x77].length = isJava1_2 ? 6 : 3;
        entries[0xc5].length = isJava1_2 ? 6 : 3;

        // Same switch: 6 is chosen over 4, so these six slots end up with the same length as the
        // group above.
        entries[0x78].length = isJava1_2 ? 6 : 4;
        entries[0x79].length = isJava1_2 ? 6 : 4;
        entries[0x7a].length = isJava1_2 ? 6 : 4;
        entries[0x7b].length = isJava1_2 ? 6 : 4;
        entries[0x7c].length = isJava1_2 ? 6 : 4;
        entries[0xc6].length = isJava1_2 ? 6 : 4;

        entries[0xaf].length = 2;
        entries[0xb0].length = 2;
        entries[0xb1].length = 2;
        entries[0xb2].length = 2;
        entries[0xc0].length = 2;
        entries[0xb3].length = 4;
        entries[0xb4].length = 4;
        entries[0xb5].length = 4;
        entries[0xb6].length = 4;

        entries[0xc1].length = 4;

        entries[0xf0].length = 5;
        entries[0xf1].length = 5;
        entries[0xf2].length = 5;
        entries[0xf3].length = 5;
        entries[0xf4].length = 5;
        entries[0xf5].length = 5;
        entries[0xf6].length = 5;
        entries[0xf7].length = 5;
        entries[0xf8].length = 5;
        entries[0xc2].length = 5;

        // Again the first branch wins, giving 0x7d to 0x80 and 0xbe a length of 6. Their kinds
        // below also depend on the flag and come out as 3 instead of 0.
        entries[0x7d].length = isJava1_2 ? 6: 3;
        entries[0x7e].length = isJava1_2 ? 6: 3;
        entries[0x7f].length = isJava1_2 ? 6: 3;
        entries[0x80].length = isJava1_2 ? 6: 3;
        entries[0xbe].length = isJava1_2 ? 6: 3;

        entries[0x81].length = isJava1_2 ? 6: 4;
        entries[0x82].length = isJava1_2 ? 6: 4;
        entries[0x83].length = isJava1_2 ? 6: 4;
        entries[0x84].length = isJava1_2 ? 6: 4;
        entries[0xbf].length = isJava1_2 ? 6: 4;

        entries[0xb7].length = 2;
        entries[0xb8].length = 2;
        entries[0xb9].length = 1;
        entries[0xba].length = 1;

        // 0x85 through 0x8c all have length -1 but receive different kinds (3, 2, 3, 4, 4, 4, 4
        // and 5), so the kind, not the length, tells these slots apart.
        entries[0x85].length = -1;
        entries[0x86].length = -1;
        entries[0x87].length = -1;
        entries[0x88].length = -1;
        entries[0x89].length = -1;
        entries[0x8a].length = -1;
        entries[0x8b].length = -1;
        entries[0x8c].length = -1;

        entries[0xbb].length = 1;
        entries[0xbc].length = 2;
        entries[0xbd].length = 3;


        entries[0x8d].length = 7;
        entries[0x8e].length = 1;
        entries[0x8f].length = 1;

        entries[0xcf].length = 5;
        entries[0xd0].length = 6;
        // 0xd1 combines length -1, kind 2, and the only extra value initTable sets, which is 2.
        entries[0xd1].length = -1;
        entries[0xd2].length = 5;

        entries[0xd3].length = 2;

        entries[0xd4].length = 5;
        entries[0xd5].length = -1;
        entries[0xd6].length = -1;
        entries[0xd7].length = -1;
        entries[0xd8].length = -1;
        entries[0xd9].length = 7;

        entries[0xda].length = 2;

        entries[0xdb].length = -1;
        entries[0xdc].length = 2;
        entries[0xdd].length = 1;

        entries[0xde].length = 1;
        entries[0xdf].length = 1;


        entries[0xc7].length = 4;


        entries[0xc8].length = 5;


        entries[0xc9].length = 2;
        entries[0xcb].length = 4;
        entries[0xca].length = 2;


        entries[0xce].length = 1;

        // 0xfc is the highest index written and the last slot of the 253-entry array; a write at
        // 0xfd would throw ArrayIndexOutOfBoundsException.
        entries[0xf9].length = 5;
        entries[0xfa].length = 2;
        entries[0xfb].length = 3;
        entries[0xfc].length = 1;


        // Instruction kinds

        entries[0x00].kind = 0;
        // initTable sets kinds from -1 to 5, and most slots get 0. The kind section follows the
        // length section's listing with a few swaps, such as 0x08 before 0x07, which do not affect
        // the result.
        entries[0x90].kind = 0;
        entries[0x91].kind = 0;

        entries[0x01].kind = 0;
        entries[0x02].kind = 0;

        entries[0x03].kind = 0;
        entries[0x04].kind = 0;

        entries[0x05].kind = 0;
        entries[0x06].kind = 0;

        entries[0x08].kind = 0;
        entries[0x07].kind = 0;

        entries[0x0a].kind = 0;
        entries[0x09].kind = 0;

        entries[0x0b].kind = 0;

        entries[0x0d].kind = 0;
        entries[0x0c].kind = 0;
        entries[0x0f].kind = 0;
        entries[0x0e].kind = 0;

        entries[0x10].kind = 0;
        entries[0x11].kind = 0;
        entries[0x12].kind = 0;
        entries[0x13].kind = 0;
        entries[0x14].kind = 0;
        entries[0x15].kind = 0;
        entries[0x16].kind = 0;

        entries[0x17].kind = 0;
        entries[0x18].kind = 0;
        entries[0x19].kind = 0;
        entries[0x1a].kind = 0;
        entries
                [0x1b].kind = 0;
        entries[0x1c].kind = 0;
        entries[0x1d].kind = 0;
        entries[0x1e].kind = 0;
        entries[0x1f].kind = 0;
        entries[0x20].kind = 0;
        entries[0x21].kind = 0;
        entries[0x22].kind = 0;
        entries[0x23].kind = 0;
        entries[0x24].kind = 0;



        // 0x92 and 0x93 share length -1 but get different kinds, 3 and 4.
        entries[0x92].kind = 3;
        entries[0x93].kind = 4;

        entries[0x94].kind = 0;
        entries[0x95].kind = 0;
        entries[0x96].kind = 0;
        entries[0x97].kind = 0;

        entries[0x98].kind = 0;

        entries[0x99].kind = 0;
        entries[0x9a].kind = 0;
        entries[0x9b].kind = 0;
        entries[0x9c].kind = 0;

        entries[0x9d].kind = 0;
        entries[0x9e].kind = 0;
        entries[0xc4].kind = 0;
        entries[0xc3].kind = 0;

        entries[0x9f].kind = 0;

        entries[0x25].kind = -1;
        entries[0x26].kind = -1;

        entries[0x27].kind = 0;
        // 0x28 gets kind 2, like 0xcc below, while its neighbour 0x27 gets 0.
        entries[0x28].kind = 2;

        entries[0xcd].kind = 0;
        entries[0xcc].kind = 2;

        entries[0x29].kind = 0;

        entries[0x2a].kind = 0;
        entries[0x2b].kind = 0;
        entries[0x2c].kind = 0;
        entries[0x2d].kind = 0;
        entries[0x2e].kind = 0;

        entries[0x2f].kind = 0;
        entries[0x30].kind = 0;
        entries[0x31].kind = 0;
        entries[0x32].kind = 0;

        entries[0x33].kind = 4;
        entries[0x34].kind = 0;
        entries[0x35].kind = 4;
        entries[0x36].kind = 0;
        entries[0x37].kind = 4;
        entries[0x38].kind = 0;
        entries[0x39].kind = 4;
        entries[0x3a].kind = 0;
        entries[0xa0].kind = 4;
        entries[0xa1].kind = 0;
        entries[0xa2].kind = 4;
        entries[0xa3].kind = 0;

        entries[0x3b].kind = 0;
        entries[0x3c].kind = 0;
        entries[0x3d].kind = 0;
        entries[0x3e].kind = 0;

        entries[0xe0].kind = 0;
        entries[0xe1].kind = 0;
        entries[0xe2].kind = 0;
        entries[0xe3].kind = 0;
        entries[0xe4].kind = 0;
        entries[0xe5].kind = 0;

        entries[0xe6].kind = 4;
        entries[0xe7].kind = 4;
        entries[0xe8].kind = 4;
        entries[0xe9].kind = 0;
        entries[0xea].kind = 4;
        entries[0xeb].kind = 0;
        entries[0xec].kind = 4;
        entries[0xed].kind = 4;
        entries[0xee].kind = 0;
        entries[0xef].kind = 0;

        entries[0x3f].kind = 0;
        entries[0x40].kind = 0;
        entries[0x41].kind = 0;
        entries[0x42].kind = 0;
        entries[0x43].kind = 0;
        entries[0x44].kind = 0;
        entries[0x45].kind = 0;
        entries[0x46].kind = 0;
        entries[0x47].kind = 0;

        entries[0x48].kind = 0;
        entries[0x49].kind = 0;
        entries[0x4a].kind = 0;
        entries[0x4b].kind = 0;
        entries[0x4c].kind = 0;
        entries[0x4d].kind = 0;
        entries[0x4e].kind = 0;
        entries[0x4f].kind = 0;
        entries[0x50].kind = 0;
        entries[0x51].kind = 0;
        entries[0x52].kind = 0;
        entries[0x53].kind = 0;

        entries[0x54].kind = 0;
        entries[0x55].kind = 0;
        entries[0x56].kind = 0;
        entries[0x57].kind = 0;
        entries[0x58].kind = 0;
        entries[0x59].kind = 0;
        entries[0x5a].kind = 0;
        entries[0x5b].kind = 0;
        entries[0x5c].kind = 0;
        entries[0x5d].kind = 0;
        entries[0x5e].kind = 0;
        entries[0x5f].kind = 0;

        entries[0x60].kind = 0;
        entries[0x61].kind = 0;
        entries[0x62].kind = 0;
        entries[0x63].kind = 0;
        entries[0x64].kind = 0;
        entries[0x65].kind = 0;
        entries[0x66].kind = 0;
        entries[0x67].kind = 0;
        entries[0x68].kind = 0;
        entries[0x69].kind = 0;
        entries[0x6a].kind = 0;
        entries[0x6b].kind = 0;
        entries[0x6c].kind = 0;
        entries[0x6d].kind = 0;
        entries[0x6e].kind = 0;
        entries[0x6f].kind = 0;
        entries[0x70].kind = 0;
        entries[0x71].kind = 0;
        entries[0x72].kind = 0;

        entries[0xa4].kind = 0;
        entries[0xa5].kind = 0;
        entries[0xa6].kind = 0;
        entries[0xa7].kind = 0;
        entries[0xa8].kind = 0;
        entries[0xa9].kind = 0;
        entries[0xaa].kind = 0;
        entries[0xab].kind = 0;
        entries[0xac].kind = 0;
        entries[0xad].kind = 0;
        entries[0xae].kind = 0;

        // Both branches are 3, so these kinds come out the same whatever isJava1_2 holds.
        entries[0x73].kind = isJava1_2? 3: 3;
        entries[0x74].kind = isJava1_2? 3: 3;
        entries[0x75].kind = isJava1_2? 3: 3;
        entries[0x76].kind = isJava1_2? 3: 3;
        entries[0x77].kind = isJava1_2? 3: 3;
        entries[0xc5].kind = isJava1_2? 3: 3;

        entries[0x78].kind = isJava1_2? 3: 3;
        entries[0x79].kind = isJava1_2? 3: 3;
        entries[0x7a].kind = isJava1_2? 3: 3;
        entries[0x7b].kind = isJava1_2? 3: 3;
        entries[0x7c].kind = isJava1_2? 3: 3;
        entries[0xc6].kind = isJava1_2? 3: 3;

        entries[0xaf].kind = 0;
        entries[0xb0].kind = 0;
        entries[0xb1].kind = 0;
        entries[0xb2].kind = 0;
        entries[0xc0].kind = 0;
        entries[0xb3].kind = 0;
        entries[0xb4].kind = 0;
        entries[0xb5].kind = 0;
        entries[0xb6].kind = 0;

        entries[0xc1].kind = 0;

        entries[0xf0].kind = 0;
        entries[0xf1].kind = 0;
        entries[0xf2].kind = 0;
        entries[0xf3].kind = 0;
        entries[0xf4].kind = 0;
        entries[0xf5].kind = 0;
        entries[0xf6].kind = 0;
        entries[0xf7].kind = 0;
        entries[0xf8].kind = 0;
        entries[0xc2].kind = 0;

        // Here the branches differ, and with isJava1_2 true these five slots get kind 3.
        entries[0x7d].kind = isJava1_2? 3: 0;
        entries[0x7e].kind = isJava1_2? 3: 0;
        entries[0x7f].kind = isJava1_2? 3: 0;
        entries[0x80].kind = isJava1_2? 3: 0;
        entries[0xbe].kind = isJava1_2? 3: 0;

        entries[0x81].kind = isJava1_2? 3: 3;
        entries[0x82].kind = isJava1_2? 3: 3;
        entries[0x83].kind = isJava1_2? 3: 3;
        entries[0x84].kind = isJava1_2? 3: 3;
        entries[0xbf].kind = isJava1_2? 3: 3;

        entries[0xb7].kind = 0;
        entries[0xb8].kind = 0;
        entries[0xb9].kind = 0;
        entries[0xba].kind = 0;

        // Kind 5 appears only at 0x8c; the other -1-length slots in this run get 2, 3 or 4.
        entries[0x85].kind = 3;
        entries[0x86].kind = 2;
        entries[0x87].kind = 3;
        entries[0x88].kind = 4;
        entries[0x89].kind = 4;
        entries[0x8a].kind = 4;
        entries[0x8b].kind = 4;
        entries[0x8c].kind = 5;

        entries[0xbb].kind = 0;
        entries[0xbc].kind = 0;
        entries[0xbd].kind = 0;

        entries[0x8d].kind = 2;
        entries[0x8e].kind = 0;
        entries[0x8f].kind = 0;

        // 0xd1 is listed before 0xd0, and both end up with kind 2.
        entries[0xcf].kind = 2;
        entries[0xd1].kind = 2;
        entries[0xd0].kind = 2;
        entries[0xd2].kind = 4;

        entries[0xd3].kind = 0;

        entries[0xd4].kind = 4;
        entries[0xd5].kind = 4;
        entries[0xd6].kind = 2;
        entries[0xd7].kind = 4;
        entries[0xd8].kind = 2;
        entries[0xd9].kind = 4;
        entries[0xda].kind = 0;

        entries[0xdb].kind = 2;
        entries[0xdc].kind = 0;
        entries[0xdd].kind = 0;

        entries[0xde].kind = 0;
        entries[0xdf].kind = 0;


        entries[0xc7].kind = 0;


        entries[0xc8].kind = 0;


        entries[0xc9].kind = 0;
        entries[0xcb].kind = 0;
        entries[0xca].kind = 0;


        entries[0xce].kind = 0;

        entries[0xf9].kind = 2;
        entries[0xfa].kind = 0;
        entries[0xfb].kind = 0;

        // This is the only extra assignment in initTable; getExtra for any other slot returns
        // whatever the constructor's default entry holds.
        entries[0xd1].extra = 2;
        // 0xfc, the last slot, closes the kinds with 0.
        entries[0xfc].kind = 0;
    }


    /**
     * Returns read unchanged; subclasses may map it differently.
     */
    public int resolveIndex(TextWriter writer, int read,
                            int opcode, CodeArray data) {
        // writer, opcode and data are unused here; a subclass override receives them and can
        // return a different index.
        return read;
    }


    /**
     * Length of the instruction at the given table index.
     */
    public int getLength(int idx) {
        // idx must lie between 0 and 252, or the array access throws
        // ArrayIndexOutOfBoundsException. A result of -1 comes from slots that initTable sets that
        // way, such as 0x92 or 0xd1.
        return entries[idx].length;
    }

    /**
     * Extra value of the instruction at the given table index.
     */
    public int getExtra(int idx) {
        // Only 0xd1 has an extra set by initTable, giving 2 here; other slots return the
        // constructor default.
        return entries[idx].extra;
    }

    /**
     * Kind of the instruction at the given table index.
     */
    public int getKind(int idx) {
        // Returns the kind as stored, for example 4 for 0x93 or 5 for 0x8c; the same 0 to 252
        // index range as getLength applies.
        return entries[idx].kind;
    }
}
