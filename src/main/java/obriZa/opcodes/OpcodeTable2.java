/*
 * Decodes an opcode number into an Opcode by pairing each number from 0 through 252 with a fixed
 * name and resolving that name through OpcodeNames.byName. The whole table is one static switch in
 * getOpcode. No state is kept, and byName is called again on every lookup. Any number outside that
 * range gets null, so callers must check the result before using it. The pairing of numbers to
 * names is what any code that stores or reads these numbers relies on.
 */
package obriZa.opcodes;

import obriZa.core.code.Opcode;
import obriZa.model.opcode.registry.OpcodeNames;

/**
 * Although it implements OpcodeHandler, the class offers its mapping only through the static
 * getOpcode, so callers need no instance. It declares no fields, so concurrent calls share nothing
 * here beyond whatever OpcodeNames holds.
 */
public class OpcodeTable2 implements OpcodeHandler {
    // Maps an opcode number to its opcode, or null for an unknown number.
    public static Opcode getOpcode(final int code) {

        // Each case returns at once, so no case falls through to the next. The labels run without
        // gaps from 0 to 252, which gives 253 known numbers. For example, getOpcode(39) resolves
        // the name OPgoto, while getOpcode(253) or getOpcode(-1) reaches the default branch.
        switch (code) {
            // 0 is OPnop. 1 to 5 are the plain assignment names, and the sized, ref and wide forms
            // each get a number of their own.
            case 0:
                return OpcodeNames.byName("OPnop");
            case 1:
                return OpcodeNames.byName("OPassign");
            case 2:
                return OpcodeNames.byName("OPassign_wide");
            case 3:
                return OpcodeNames.byName("OPassign_8");
            case 4:
                return OpcodeNames.byName("OPassign_ref");
            case 5:
                return OpcodeNames.byName("OPassign_ref_wide");

            // 6 to 10 are the four-byte constant assignments. For each width, the name ending in
            // _align takes the lower number, just before its plain partner; the _1 form at 6 has
            // no aligned partner.
            case 6:
                return OpcodeNames.byName("OPassign_4_const_1");
            case 7:
                return OpcodeNames.byName("OPassign_4_const_2_align");
            case 8:
                return OpcodeNames.byName("OPassign_4_const_2");
            case 9:
                return OpcodeNames.byName("OPassign_4_const_4_align");
            case 10:
                return OpcodeNames.byName("OPassign_4_const_4");

            // 11 to 13 use the same layout for eight-byte constants: the _1 form alone, then the
            // _align form directly before its plain counterpart.
            case 11:
                return OpcodeNames.byName("OPassign_8_const_1");
            case 12:
                return OpcodeNames.byName("OPassign_8_const_8_align");
            case 13:
                return OpcodeNames.byName("OPassign_8_const_8");

            // The ref constant pair keeps the align-first order at 14 and 15, and 16 is the
            // separate null form.
            case 14:
                return OpcodeNames.byName("OPassign_ref_const_align");
            case 15:
                return OpcodeNames.byName("OPassign_ref_const");
            case 16:
                return OpcodeNames.byName("OPassign_ref_null");

            // 17 and 18 differ only in the m1 and m2 part of the name. These spellings recur in
            // later groups such as 22, 61 and 134.
            case 17:
                return OpcodeNames.byName("OPassign_ref_from_m1_to_0");
            case 18:
                return OpcodeNames.byName("OPassign_ref_from_m2_to_0");

            // 19 to 22 are fixed-value assignment names. 19 and 20 differ only in zero versus one,
            // and 21 and 22 both assign zero to targets with different names.
            case 19:
                return OpcodeNames.byName("OPassign_4_const_zero");
            case 20:
                return OpcodeNames.byName("OPassign_4_const_one");
            case 21:
                return OpcodeNames.byName("OPassign_const_zero_to_lastlocal");
            case 22:
                return OpcodeNames.byName("OPassign_const_zero_to_m1");


            // 23 to 36 hold fourteen conversion assignment names. Every case label is a literal,
            // so adding a name means choosing an unused number. Reusing one already taken, say 30,
            // is a compile error for the duplicate label, and renumbering existing entries changes
            // what stored numbers decode to.
            case 23:
                return OpcodeNames.byName("OPassign_i2b");
            case 24:
                return OpcodeNames.byName("OPassign_i2s");
            case 25:
                return OpcodeNames.byName("OPassign_i2c");
            case 26:
                return OpcodeNames.byName("OPassign_i2l");
            case 27:
                return OpcodeNames.byName("OPassign_f2l");
            case 28:
                return OpcodeNames.byName("OPassign_d2l");
            case 29:
                return OpcodeNames.byName("OPassign_i2f");
            case 30:
                return OpcodeNames.byName("OPassign_l2f");
            case 31:
                return OpcodeNames.byName("OPassign_i2d");
            case 32:
                return OpcodeNames.byName("OPassign_l2d");
            case 33:
                return OpcodeNames.byName("OPassign_f2d");
            case 34:
                return OpcodeNames.byName("OPassign_d2f");
            case 35:
                return OpcodeNames.byName("OPassign_f2i");
            case 36:
                return OpcodeNames.byName("OPassign_d2i");

            // 37 and 38 are the two switch names, placed ahead of the jump and branch groups.
            case 37:
                return OpcodeNames.byName("OPlookupswitch");
            case 38:
                return OpcodeNames.byName("OPtableswitch");

            // 39 and 40 are the unconditional jumps, plain first and _wide second. The b-prefixed
            // pair at 204 and 205 lists them in the reverse order.
            case 39:
                return OpcodeNames.byName("OPgoto");
            case 40:
                return OpcodeNames.byName("OPgoto_wide");

            // 41 to 46 are the six single-operand conditional branches in the order eq, ne, lt,
            // le, ge, gt. The b-prefixed set at 224 to 229 repeats exactly this order.
            case 41:
                return OpcodeNames.byName("OPifeq");
            case 42:
                return OpcodeNames.byName("OPifne");
            case 43:
                return OpcodeNames.byName("OPiflt");
            case 44:
                return OpcodeNames.byName("OPifle");
            case 45:
                return OpcodeNames.byName("OPifge");
            case 46:
                return OpcodeNames.byName("OPifgt");

            // 47 to 50 are the _const branch forms. They cover only four of the six conditions, in
            // the order eq, ne, ge, le rather than the order used at 41.
            case 47:
                return OpcodeNames.byName("OPifeq_const");
            case 48:
                return OpcodeNames.byName("OPifne_const");
            case 49:
                return OpcodeNames.byName("OPifge_const");
            case 50:
                return OpcodeNames.byName("OPifle_const");

            // 51 to 58 interleave each integer compare branch with its _short form, base name
            // first, for eq, ne, lt and le. No ge or gt integer compare name appears anywhere in
            // the table.
            case 51:
                return OpcodeNames.byName("OPif_icmpeq");
            case 52:
                return OpcodeNames.byName("OPif_icmpeq_short");
            case 53:
                return OpcodeNames.byName("OPif_icmpne");
            case 54:
                return OpcodeNames.byName("OPif_icmpne_short");
            case 55:
                return OpcodeNames.byName("OPif_icmplt");
            case 56:
                return OpcodeNames.byName("OPif_icmplt_short");
            case 57:
                return OpcodeNames.byName("OPif_icmple");
            case 58:
                return OpcodeNames.byName("OPif_icmple_short");

            // 59 and 60 are the null tests, and 61 and 62 repeat them with the m1 suffix.
            case 59:
                return OpcodeNames.byName("OPifnull");
            case 60:
                return OpcodeNames.byName("OPifnonnull");

            case 61:
                return OpcodeNames.byName("OPifnull_m1");
            case 62:
                return OpcodeNames.byName("OPifnonnull_m1");

            // 63 to 68 are the compare names. Only the long compare has a _local_const partner,
            // and the float and double names come in l-then-g pairs.
            case 63:
                return OpcodeNames.byName("OPlcmp");
            case 64:
                return OpcodeNames.byName("OPlcmp_local_const");
            case 65:
                return OpcodeNames.byName("OPfcmpl");
            case 66:
                return OpcodeNames.byName("OPfcmpg");
            case 67:
                return OpcodeNames.byName("OPdcmpl");
            case 68:
                return OpcodeNames.byName("OPdcmpg");

            // 69 to 71 are the increment names; 70 and 71 are the _1 and _m1 forms of 69.
            case 69:
                return OpcodeNames.byName("OPiinc");
            case 70:
                return OpcodeNames.byName("OPiinc_1");
            case 71:
                return OpcodeNames.byName("OPiinc_m1");

            case 72:
                return OpcodeNames.byName("OPiadd_local");
            case 73:
                return OpcodeNames.byName("OPiadd_local_const");
            case 74:
                return OpcodeNames.byName("OPladd_local");
            case 75:
                return OpcodeNames.byName("OPfadd_local");
            case 76:
                return OpcodeNames.byName("OPdadd_local");

            // Subtraction has no const form, so 77 to 80 hold just the four typed names.
            case 77:
                return OpcodeNames.byName("OPisub_local");
            case 78:
                return OpcodeNames.byName("OPlsub_local");
            case 79:
                return OpcodeNames.byName("OPfsub_local");
            case 80:
                return OpcodeNames.byName("OPdsub_local");

            // 81 to 85 follow the add layout, with the int const form at 82.
            case 81:
                return OpcodeNames.byName("OPimul_local");
            case 82:
                return OpcodeNames.byName("OPimul_local_const");
            case 83:
                return OpcodeNames.byName("OPlmul_local");
            case 84:
                return OpcodeNames.byName("OPfmul_local");
            case 85:
                return OpcodeNames.byName("OPdmul_local");

            // 86 to 90 repeat that layout for division, with the const form at 87.
            case 86:
                return OpcodeNames.byName("OPidiv_local");
            case 87:
                return OpcodeNames.byName("OPidiv_local_const");
            case 88:
                return OpcodeNames.byName("OPldiv_local");
            case 89:
                return OpcodeNames.byName("OPfdiv_local");
            case 90:
                return OpcodeNames.byName("OPddiv_local");

            // Remainder, at 91 to 94, has no const form.
            case 91:
                return OpcodeNames.byName("OPirem_local");
            case 92:
                return OpcodeNames.byName("OPlrem_local");
            case 93:
                return OpcodeNames.byName("OPfrem_local");
            case 94:
                return OpcodeNames.byName("OPdrem_local");

            // 95 to 98 are the negations. Unlike the groups around them, their names have no
            // _local part.
            case 95:
                return OpcodeNames.byName("OPineg");
            case 96:
                return OpcodeNames.byName("OPlneg");
            case 97:
                return OpcodeNames.byName("OPfneg");
            case 98:
                return OpcodeNames.byName("OPdneg");

            // 99 to 106 are the shifts, for int and long only. The int shift-left and shift-right
            // names each have a const partner, but the unsigned shift does not.
            case 99:
                return OpcodeNames.byName("OPishl_local");
            case 100:
                return OpcodeNames.byName("OPishl_local_const");
            case 101:
                return OpcodeNames.byName("OPlshl_local");
            case 102:
                return OpcodeNames.byName("OPishr_local");
            case 103:
                return OpcodeNames.byName("OPishr_local_const");
            case 104:
                return OpcodeNames.byName("OPlshr_local");
            case 105:
                return OpcodeNames.byName("OPiushr_local");
            case 106:
                return OpcodeNames.byName("OPlushr_local");

            // 107 to 113 are the bitwise names, for int and long only. Only the int and has a
            // const form.
            case 107:
                return OpcodeNames.byName("OPiand_local");
            case 108:
                return OpcodeNames.byName("OPiand_local_const");
            case 109:
                return OpcodeNames.byName("OPland_local");
            case 110:
                return OpcodeNames.byName("OPior_local");
            case 111:
                return OpcodeNames.byName("OPlor_local");
            case 112:
                return OpcodeNames.byName("OPixor_local");
            case 113:
                return OpcodeNames.byName("OPlxor_local");

            // 114 is the only swap name.
            case 114:
                return OpcodeNames.byName("OPswap");

            // 115 to 119 are the sized static reads, ordered by the width in the name, with the u2
            // form placed between 2 and 4. 120 to 124 repeat the same five names with _wide.
            case 115:
                return OpcodeNames.byName("OPgetstatic_1");
            case 116:
                return OpcodeNames.byName("OPgetstatic_2");
            case 117:
                return OpcodeNames.byName("OPgetstatic_u2");
            case 118:
                return OpcodeNames.byName("OPgetstatic_4");
            case 119:
                return OpcodeNames.byName("OPgetstatic_8");

            case 120:
                return OpcodeNames.byName("OPgetstatic_1_wide");
            case 121:
                return OpcodeNames.byName("OPgetstatic_2_wide");
            case 122:
                return OpcodeNames.byName("OPgetstatic_u2_wide");
            case 123:
                return OpcodeNames.byName("OPgetstatic_4_wide");
            case 124:
                return OpcodeNames.byName("OPgetstatic_8_wide");

            // The static writes at 125 to 132 mirror the reads but have no u2 form, so each set
            // takes four numbers instead of five. The ref forms sit apart at 190 and 191.
            case 125:
                return OpcodeNames.byName("OPputstatic_1");
            case 126:
                return OpcodeNames.byName("OPputstatic_2");
            case 127:
                return OpcodeNames.byName("OPputstatic_4");
            case 128:
                return OpcodeNames.byName("OPputstatic_8");

            case 129:
                return OpcodeNames.byName("OPputstatic_1_wide");
            case 130:
                return OpcodeNames.byName("OPputstatic_2_wide");
            case 131:
                return OpcodeNames.byName("OPputstatic_4_wide");
            case 132:
                return OpcodeNames.byName("OPputstatic_8_wide");

            // 133 to 135 are the new names.
            case 133:
                return OpcodeNames.byName("OPnew");
            case 134:
                return OpcodeNames.byName("OPnew_m1");
            case 135:
                return OpcodeNames.byName("OPnew_weakref");

            // 136 to 139 are the sized newarray names, followed by OPmultianewarray at 140. 141
            // sits in this run although its name is not an array name.
            case 136:
                return OpcodeNames.byName("OPnewarray_1");
            case 137:
                return OpcodeNames.byName("OPnewarray_2");
            case 138:
                return OpcodeNames.byName("OPnewarray_4");
            case 139:
                return OpcodeNames.byName("OPnewarray_8");
            case 140:
                return OpcodeNames.byName("OPmultianewarray");
            case 141:
                return OpcodeNames.byName("OPopcodeNative");

            // 142 and 143 are the breakrun pair, with the fni-suffixed name first.
            case 142:
                return OpcodeNames.byName("OPbreakrun_fni");
            case 143:
                return OpcodeNames.byName("OPbreakrun");

            // 144 to 147 group the two throw names with the cast and instanceof names.
            case 144:
                return OpcodeNames.byName("OPthrow");
            case 145:
                return OpcodeNames.byName("OPthrow_m1");
            case 146:
                return OpcodeNames.byName("OPcheckcast");
            case 147:
                return OpcodeNames.byName("OPinstanceof");

            // 148 to 153 are the sized array loads. Only the four-byte load has a from_m1 form, at
            // 152, and the ref loads are listed separately at 202 and 203.
            case 148:
                return OpcodeNames.byName("OPaload_1");
            case 149:
                return OpcodeNames.byName("OPaload_2");
            case 150:
                return OpcodeNames.byName("OPaload_u2");
            case 151:
                return OpcodeNames.byName("OPaload_4");
            case 152:
                return OpcodeNames.byName("OPaload_4_from_m1");
            case 153:
                return OpcodeNames.byName("OPaload_8");

            // 154 to 158 are the matching stores. They have no u2 entry, and only the four-byte
            // store has a to_m1 form; the ref stores are at 195 and 196.
            case 154:
                return OpcodeNames.byName("OPastore_1");
            case 155:
                return OpcodeNames.byName("OPastore_2");
            case 156:
                return OpcodeNames.byName("OPastore_4");
            case 157:
                return OpcodeNames.byName("OPastore_4_to_m1");
            case 158:
                return OpcodeNames.byName("OPastore_8");

            // 159 is the only array length name.
            case 159:
                return OpcodeNames.byName("OParraylength");

            // 160 to 163 pair each reference compare branch with its _short form, base first, as
            // at 51.
            case 160:
                return OpcodeNames.byName("OPif_ref_cmpeq");
            case 161:
                return OpcodeNames.byName("OPif_ref_cmpeq_short");
            case 162:
                return OpcodeNames.byName("OPif_ref_cmpne");
            case 163:
                return OpcodeNames.byName("OPif_ref_cmpne_short");

            // 164 to 168 are the this-prefixed field reads, sized like the static reads at 115.
            case 164:
                return OpcodeNames.byName("OPthis_getfield_1");
            case 165:
                return OpcodeNames.byName("OPthis_getfield_2");
            case 166:
                return OpcodeNames.byName("OPthis_getfield_u2");
            case 167:
                return OpcodeNames.byName("OPthis_getfield_4");
            case 168:
                return OpcodeNames.byName("OPthis_getfield_8");

            // 169 to 174 are the general field reads. 173 adds the _firstfield form, which has no
            // this-prefixed or wide counterpart anywhere in the table.
            case 169:
                return OpcodeNames.byName("OPgetfield_1");
            case 170:
                return OpcodeNames.byName("OPgetfield_2");
            case 171:
                return OpcodeNames.byName("OPgetfield_u2");
            case 172:
                return OpcodeNames.byName("OPgetfield_4");
            case 173:
                return OpcodeNames.byName("OPgetfield_4_firstfield");
            case 174:
                return OpcodeNames.byName("OPgetfield_8");

            // 175 to 182 are the field writes in two sets of four, this-prefixed then general,
            // again with no u2 width.
            case 175:
                return OpcodeNames.byName("OPthis_putfield_1");
            case 176:
                return OpcodeNames.byName("OPthis_putfield_2");
            case 177:
                return OpcodeNames.byName("OPthis_putfield_4");
            case 178:
                return OpcodeNames.byName("OPthis_putfield_8");

            case 179:
                return OpcodeNames.byName("OPputfield_1");
            case 180:
                return OpcodeNames.byName("OPputfield_2");
            case 181:
                return OpcodeNames.byName("OPputfield_4");
            case 182:
                return OpcodeNames.byName("OPputfield_8");

            // 183 to 186 are the monitor names: the general pair first, then the this-prefixed
            // pair.
            case 183:
                return OpcodeNames.byName("OPmonitorenter");
            case 184:
                return OpcodeNames.byName("OPmonitorexit");
            case 185:
                return OpcodeNames.byName("OPthis_monitorenter");
            case 186:
                return OpcodeNames.byName("OPthis_monitorexit");

            // 187 to 189 hold the yield, sleep and wait names, one number each.
            case 187:
                return OpcodeNames.byName("OPyield");
            case 188:
                return OpcodeNames.byName("OPsleep");

            case 189:
                return OpcodeNames.byName("OPwait");

            // From 190 the table lists the ref forms of the static and field access groups, away
            // from their sized versions. 190 and 191 are the static writes.
            case 190:
                return OpcodeNames.byName("OPputstatic_ref");
            case 191:
                return OpcodeNames.byName("OPputstatic_ref_wide");

            // 192 to 194 are the ref field writes, and only the general form has a _wide partner.
            case 192:
                return OpcodeNames.byName("OPthis_putfield_ref");
            case 193:
                return OpcodeNames.byName("OPputfield_ref");
            case 194:
                return OpcodeNames.byName("OPputfield_ref_wide");

            // 195 and 196 are the ref array stores, with the suffixed form first.
            case 195:
                return OpcodeNames.byName("OPastore_ref_to_m2");
            case 196:
                return OpcodeNames.byName("OPastore_ref");

            // 197 to 203 are the ref reads, in the order static, field, this-field and array. The
            // static and field reads have _wide partners, and the array pair again lists the
            // suffixed form first.
            case 197:
                return OpcodeNames.byName("OPgetstatic_ref");
            case 198:
                return OpcodeNames.byName("OPgetstatic_ref_wide");
            case 199:
                return OpcodeNames.byName("OPgetfield_ref");
            case 200:
                return OpcodeNames.byName("OPgetfield_ref_wide");
            case 201:
                return OpcodeNames.byName("OPthis_getfield_ref");
            case 202:
                return OpcodeNames.byName("OPaload_ref_from_m1");
            case 203:
                return OpcodeNames.byName("OPaload_ref");

            // 204 and 205 begin the b-prefixed control names, with the _wide form first.
            case 204:
                return OpcodeNames.byName("OPbgoto_wide");
            case 205:
                return OpcodeNames.byName("OPbgoto");

            // 206 is the only sync name.
            case 206:
                return OpcodeNames.byName("OPsync");

            // 207 to 219 are the invoke names. Several kinds have a _0_0 form, and the
            // this-prefixed names at 218 and 219 exist only in that _0_0 form.
            case 207:
                return OpcodeNames.byName("OPinvokenative");
            case 208:
                return OpcodeNames.byName("OPinvokenative_stackgroup");
            case 209:
                return OpcodeNames.byName("OPinvokenative_fni");
            case 210:
                return OpcodeNames.byName("OPinvokevirtual");
            case 211:
                return OpcodeNames.byName("OPinvokevirtual_0_0");
            case 212:
                return OpcodeNames.byName("OPinvokevirtual_on_object");
            case 213:
                return OpcodeNames.byName("OPinvokespecial");
            case 214:
                return OpcodeNames.byName("OPinvokespecial_0_0");
            case 215:
                return OpcodeNames.byName("OPinvokestatic");
            case 216:
                return OpcodeNames.byName("OPinvokestatic_0_0");
            case 217:
                return OpcodeNames.byName("OPinvokeinterface");
            case 218:
                return OpcodeNames.byName("OPthis_invokevirtual_0_0");
            case 219:
                return OpcodeNames.byName("OPthis_invokespecial_0_0");

            // 220 to 223 are the returns: the plain name, then its suffixed forms.
            case 220:
                return OpcodeNames.byName("OPreturn");
            case 221:
                return OpcodeNames.byName("OPreturn_0");
            case 222:
                return OpcodeNames.byName("OPreturn_m1");
            case 223:
                return OpcodeNames.byName("OPreturn_m2");

            // 224 to 229 repeat the single-operand branch set of 41 to 46 in the same order, with
            // a b prefix.
            case 224:
                return OpcodeNames.byName("OPbifeq");
            case 225:
                return OpcodeNames.byName("OPbifne");
            case 226:
                return OpcodeNames.byName("OPbiflt");
            case 227:
                return OpcodeNames.byName("OPbifle");
            case 228:
                return OpcodeNames.byName("OPbifge");
            case 229:
                return OpcodeNames.byName("OPbifgt");

            // The b-prefixed integer compares at 230 to 235 keep _short forms only for lt and le.
            // Unlike at 51, eq and ne take one number each here.
            case 230:
                return OpcodeNames.byName("OPbif_icmpeq");
            case 231:
                return OpcodeNames.byName("OPbif_icmpne");
            case 232:
                return OpcodeNames.byName("OPbif_icmplt");
            case 233:
                return OpcodeNames.byName("OPbif_icmplt_short");
            case 234:
                return OpcodeNames.byName("OPbif_icmple");
            case 235:
                return OpcodeNames.byName("OPbif_icmple_short");

            // 236 to 239 are the b-prefixed reference compares, which have no _short forms, and
            // the b-prefixed null tests.
            case 236:
                return OpcodeNames.byName("OPbif_ref_cmpeq");
            case 237:
                return OpcodeNames.byName("OPbif_ref_cmpne");
            case 238:
                return OpcodeNames.byName("OPbifnull");
            case 239:
                return OpcodeNames.byName("OPbifnonnull");

            // 240 to 248 add _wide field access late in the table rather than beside 169 and 179.
            // The reads keep the u2 form, and the writes again lack it.
            case 240:
                return OpcodeNames.byName("OPgetfield_1_wide");
            case 241:
                return OpcodeNames.byName("OPgetfield_2_wide");
            case 242:
                return OpcodeNames.byName("OPgetfield_u2_wide");
            case 243:
                return OpcodeNames.byName("OPgetfield_4_wide");
            case 244:
                return OpcodeNames.byName("OPgetfield_8_wide");
            case 245:
                return OpcodeNames.byName("OPputfield_1_wide");
            case 246:
                return OpcodeNames.byName("OPputfield_2_wide");
            case 247:
                return OpcodeNames.byName("OPputfield_4_wide");
            case 248:
                return OpcodeNames.byName("OPputfield_8_wide");
            // 249 is an invoke name placed after the wide field group rather than with the invokes
            // at 207.
            case 249:
                return OpcodeNames.byName("OPinvokenative_aot");

            // 250 and 251 are further nop names, with numbers distinct from OPnop at 0.
            case 250:
                return OpcodeNames.byName("OPnop2");
            case 251:
                return OpcodeNames.byName("OPnop3");

            // 252 is the highest known number, so anything above it falls through to null.
            case 252:
                return OpcodeNames.byName("OPinvokeproxy");
            // Reached for any number not listed, which includes every negative value and every
            // value from 253 up. Returning null instead of throwing leaves the caller to decide
            // how to treat an unknown opcode.
            default:
                return null;
        }
    }
}
