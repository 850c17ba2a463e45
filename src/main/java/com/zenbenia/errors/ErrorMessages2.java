/*
 * Maps a numeric error code to a message string by choosing one field of ResourceIds.Strings in a
 * single switch, then reading that string through the caller's Context. Control enters
 * getErrorMessage and matches errorNo against a fixed set of exact case labels. On a match, the
 * Context's Resources and the chosen id are stored in two locals, and the text is resolved once,
 * after the switch. No fields are kept, so each call depends only on its two arguments and on the
 * Resources the Context hands back at that moment. Codes without a label take the default branch
 * and return before any resource access happens.
 */
package com.zenbenia.errors;

import android.content.Context;
import android.content.res.Resources;

import com.talsaza.femas.estar.ResourceIds;

/**
 * Stateless holder for one static lookup from numeric error codes to string resources. It is
 * package-private, so only code in com.zenbenia.errors calls it directly.
 */
class ErrorMessages2
{
	/**
	 * Looks up the localized message for an error code; unknown codes yield an empty string.
	 */
	static String getErrorMessage(Context context, int errorNo)
	{
		// Declared without an initializer, so the definite-assignment check guards the final
		// getString call. Each case assigns res before its break, and the default branch returns,
		// so no path can reach the last line with res unset. A new case that forgets this
		// assignment fails to compile instead of passing an unset value at run time. The same
		// Resources source is used in every branch, so the switch only decides which id is read,
		// never where it is read from.
		Resources res;
		// Holds the int id taken from ResourceIds.Strings for the matched code. Like res, it has
		// no initial value, so a case that sets res but not resId is rejected at compile time
		// rather than looking up a wrong or zero id. The number has meaning only to the Resources
		// it is later passed to; it is never compared or changed here.
		int resId;
		// Exact-value dispatch on errorNo. There is no range test, arithmetic or ordering logic,
		// so a code is handled only if it appears word for word as a label. The order of labels in
		// the source has no effect on which branch runs. Repeating a label is a compile error,
		// which keeps each code tied to one field. Adding a code takes a new case here plus a
		// field of the matching name in ResourceIds.Strings; referring to a field that does not
		// exist stops the build.
		switch (errorNo)
		{
		// First run of labels: 0 through 30 with none skipped, 31 values in all. Each label maps
		// to the field whose suffix is the same number. For example, errorNo = 7 selects error_7,
		// and errorNo = 30 selects error_30. Code 0 is an ordinary entry with its own message;
		// nothing treats it as success or skips it.
		case 0:
			// The Resources are fetched inside each case rather than before the switch, so the
			// Context is dereferenced only after a label has matched. The same call repeats in
			// every case and returns the Context's current Resources each time, so which case runs
			// never changes which Resources object answers the lookup.
			res = context.getResources();
			// Only the id is chosen here; the text itself is looked up after the switch. If the
			// string cannot be found, the failure therefore shows up at the final return, not
			// inside this case.
			resId = ResourceIds.Strings.error_0;
			// Each break ends its case before the next label's assignments. Without it, control
			// would fall into case 1 and overwrite resId, so errorNo = 0 would come back with the
			// error_1 text and no error would be reported.
			break;
		// Only the exact value 1 reaches this branch. The values -1, 1001 and 1018 each have their
		// own label and field, and no label in this switch shares a body with another.
		case 1:
			res = context.getResources();
			resId = ResourceIds.Strings.error_1;
			break;
		case 2:
			res = context.getResources();
			resId = ResourceIds.Strings.error_2;
			break;
		case 3:
			res = context.getResources();
			resId = ResourceIds.Strings.error_3;
			break;
		case 4:
			res = context.getResources();
			resId = ResourceIds.Strings.error_4;
			break;
		case 5:
			res = context.getResources();
			resId = ResourceIds.Strings.error_5;
			break;
		case 6:
			res = context.getResources();
			resId = ResourceIds.Strings.error_6;
			break;
		case 7:
			res = context.getResources();
			resId = ResourceIds.Strings.error_7;
			break;
		case 8:
			res = context.getResources();
			resId = ResourceIds.Strings.error_8;
			break;
		case 9:
			res = context.getResources();
			resId = ResourceIds.Strings.error_9;
			break;
		case 10:
			res = context.getResources();
			resId = ResourceIds.Strings.error_10;
			break;
		case 11:
			res = context.getResources();
			resId = ResourceIds.Strings.error_11;
			break;
		case 12:
			res = context.getResources();
			resId = ResourceIds.Strings.error_12;
			break;
		case 13:
			res = context.getResources();
			resId = ResourceIds.Strings.error_13;
			break;
		case 14:
			res = context.getResources();
			resId = ResourceIds.Strings.error_14;
			break;
		case 15:
			res = context.getResources();
			resId = ResourceIds.Strings.error_15;
			break;
		case 16:
			res = context.getResources();
			resId = ResourceIds.Strings.error_16;
			break;
		case 17:
			res = context.getResources();
			resId = ResourceIds.Strings.error_17;
			break;
		case 18:
			res = context.getResources();
			resId = ResourceIds.Strings.error_18;
			break;
		case 19:
			res = context.getResources();
			resId = ResourceIds.Strings.error_19;
			break;
		case 20:
			res = context.getResources();
			resId = ResourceIds.Strings.error_20;
			break;
		case 21:
			res = context.getResources();
			resId = ResourceIds.Strings.error_21;
			break;
		case 22:
			res = context.getResources();
			resId = ResourceIds.Strings.error_22;
			break;
		case 23:
			res = context.getResources();
			resId = ResourceIds.Strings.error_23;
			break;
		case 24:
			res = context.getResources();
			resId = ResourceIds.Strings.error_24;
			break;
		case 25:
			res = context.getResources();
			resId = ResourceIds.Strings.error_25;
			break;
		case 26:
			res = context.getResources();
			resId = ResourceIds.Strings.error_26;
			break;
		case 27:
			res = context.getResources();
			resId = ResourceIds.Strings.error_27;
			break;
		case 28:
			res = context.getResources();
			resId = ResourceIds.Strings.error_28;
			break;
		case 29:
			res = context.getResources();
			resId = ResourceIds.Strings.error_29;
			break;
		// Last label of the non-negative run. There is no label from 31 through 1000, so errorNo =
		// 31 or errorNo = 500 reaches default and returns the empty string without reading any
		// resource.
		case 30:
			res = context.getResources();
			resId = ResourceIds.Strings.error_30;
			break;
		// Negative codes start here and are matched by their exact signed value. -1 is a different
		// label from 1 and picks a different field. A caller that drops the sign before calling
		// gets the positive code's message instead.
		case -1:
			res = context.getResources();
			// Java identifiers cannot contain a minus sign, so each negative label's field spells
			// the sign as minus_. For example, -1 selects error_minus_1 and -185 selects
			// error_minus_185. Codes of equal magnitude but opposite sign, such as 1 and -1,
			// therefore need two distinct field names, error_1 and error_minus_1.
			resId = ResourceIds.Strings.error_minus_1;
			break;
		case -2:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_2;
			break;
		case -3:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_3;
			break;
		case -4:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_4;
			break;
		case -5:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_5;
			break;
		case -6:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_6;
			break;
		case -7:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_7;
			break;
		case -8:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_8;
			break;
		case -9:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_9;
			break;
		case -10:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_10;
			break;
		case -11:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_11;
			break;
		case -12:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_12;
			break;
		case -13:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_13;
			break;
		case -14:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_14;
			break;
		case -15:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_15;
			break;
		case -16:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_16;
			break;
		case -17:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_17;
			break;
		case -18:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_18;
			break;
		case -19:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_19;
			break;
		case -20:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_20;
			break;
		case -21:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_21;
			break;
		case -22:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_22;
			break;
		case -23:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_23;
			break;
		case -24:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_24;
			break;
		case -25:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_25;
			break;
		case -26:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_26;
			break;
		case -27:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_27;
			break;
		case -28:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_28;
			break;
		case -29:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_29;
			break;
		case -30:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_30;
			break;
		case -31:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_31;
			break;
		case -32:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_32;
			break;
		case -33:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_33;
			break;
		case -34:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_34;
			break;
		case -35:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_35;
			break;
		case -36:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_36;
			break;
		case -37:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_37;
			break;
		case -38:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_38;
			break;
		case -39:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_39;
			break;
		case -40:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_40;
			break;
		case -41:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_41;
			break;
		case -42:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_42;
			break;
		case -43:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_43;
			break;
		case -44:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_44;
			break;
		case -45:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_45;
			break;
		case -46:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_46;
			break;
		case -47:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_47;
			break;
		case -48:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_48;
			break;
		case -49:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_49;
			break;
		case -50:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_50;
			break;
		case -51:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_51;
			break;
		case -52:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_52;
			break;
		case -53:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_53;
			break;
		case -54:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_54;
			break;
		case -55:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_55;
			break;
		case -56:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_56;
			break;
		case -57:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_57;
			break;
		// -1 through -58 form one unbroken run of 58 labels. After -58 the negative labels thin
		// out: -59 and -61 have no case. errorNo = -59 therefore lands in default and yields the
		// empty string, even though both -58 and -60 are matched.
		case -58:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_58;
			break;
		// -60 is matched although its neighbours -59 and -61 are not. A caller passing any
		// unlisted negative code gets the empty string, not the message of the nearest listed
		// code, because the switch compares only for equality.
		case -60:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_60;
			break;
		// -62, -63 and -64 are the only run of more than one label between -58 and -101. For
		// example, errorNo = -63 selects error_minus_63, while errorNo = -65 reaches default.
		case -62:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_62;
			break;
		case -63:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_63;
			break;
		case -64:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_64;
			break;
		// -71 stands alone. -65 through -70 and -72 through -100 have no labels, so errorNo = -100
		// returns the empty string, while the next value down, -101, is matched.
		case -71:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_71;
			break;
		// Start of the longest negative run: -101 through -185, with no value skipped, 85 labels
		// in all. For example, errorNo = -150 selects error_minus_150, and errorNo = -120 selects
		// error_minus_120.
		case -101:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_101;
			break;
		case -102:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_102;
			break;
		case -103:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_103;
			break;
		case -104:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_104;
			break;
		case -105:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_105;
			break;
		case -106:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_106;
			break;
		case -107:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_107;
			break;
		case -108:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_108;
			break;
		case -109:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_109;
			break;
		case -110:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_110;
			break;
		case -111:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_111;
			break;
		case -112:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_112;
			break;
		case -113:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_113;
			break;
		case -114:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_114;
			break;
		case -115:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_115;
			break;
		case -116:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_116;
			break;
		case -117:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_117;
			break;
		case -118:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_118;
			break;
		case -119:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_119;
			break;
		case -120:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_120;
			break;
		case -121:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_121;
			break;
		case -122:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_122;
			break;
		case -123:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_123;
			break;
		case -124:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_124;
			break;
		case -125:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_125;
			break;
		case -126:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_126;
			break;
		case -127:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_127;
			break;
		case -128:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_128;
			break;
		case -129:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_129;
			break;
		case -130:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_130;
			break;
		case -131:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_131;
			break;
		case -132:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_132;
			break;
		case -133:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_133;
			break;
		case -134:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_134;
			break;
		case -135:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_135;
			break;
		case -136:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_136;
			break;
		case -137:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_137;
			break;
		case -138:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_138;
			break;
		case -139:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_139;
			break;
		case -140:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_140;
			break;
		case -141:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_141;
			break;
		case -142:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_142;
			break;
		case -143:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_143;
			break;
		case -144:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_144;
			break;
		case -145:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_145;
			break;
		case -146:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_146;
			break;
		case -147:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_147;
			break;
		case -148:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_148;
			break;
		case -149:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_149;
			break;
		case -150:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_150;
			break;
		case -151:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_151;
			break;
		case -152:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_152;
			break;
		case -153:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_153;
			break;
		case -154:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_154;
			break;
		case -155:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_155;
			break;
		case -156:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_156;
			break;
		case -157:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_157;
			break;
		case -158:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_158;
			break;
		case -159:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_159;
			break;
		case -160:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_160;
			break;
		case -161:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_161;
			break;
		case -162:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_162;
			break;
		case -163:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_163;
			break;
		case -164:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_164;
			break;
		case -165:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_165;
			break;
		case -166:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_166;
			break;
		case -167:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_167;
			break;
		case -168:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_168;
			break;
		case -169:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_169;
			break;
		case -170:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_170;
			break;
		case -171:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_171;
			break;
		case -172:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_172;
			break;
		case -173:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_173;
			break;
		case -174:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_174;
			break;
		case -175:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_175;
			break;
		case -176:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_176;
			break;
		case -177:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_177;
			break;
		case -178:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_178;
			break;
		case -179:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_179;
			break;
		case -180:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_180;
			break;
		case -181:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_181;
			break;
		case -182:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_182;
			break;
		case -183:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_183;
			break;
		case -184:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_184;
			break;
		// The most negative code handled. Anything below it, down to Integer.MIN_VALUE, reaches
		// default. Because errorNo is only compared, never negated or subtracted, no input value
		// can overflow on the way there.
		case -185:
			res = context.getResources();
			resId = ResourceIds.Strings.error_minus_185;
			break;
		// Positive codes above 30 start here and are sparse. The 13 labels below 50006 are 1001,
		// 1018, 1019, 1024, 1201, 1206, 1219, 1250, 1256, 1277, 1280, 2106 and 2117. So errorNo =
		// 1002 falls to default, while 1001 selects error_1001.
		case 1001:
			res = context.getResources();
			resId = ResourceIds.Strings.error_1001;
			break;
		// 1018 and 1019 are adjacent labels, each with its own field. Because they share no
		// branch, pointing one of them at a different field leaves the other's message unchanged.
		case 1018:
			res = context.getResources();
			resId = ResourceIds.Strings.error_1018;
			break;
		case 1019:
			res = context.getResources();
			resId = ResourceIds.Strings.error_1019;
			break;
		// 1024 is matched only as that exact value. The switch does no masking or bit testing, so
		// errorNo = 1025 is unknown and returns the empty string.
		case 1024:
			res = context.getResources();
			resId = ResourceIds.Strings.error_1024;
			break;
		case 1201:
			res = context.getResources();
			resId = ResourceIds.Strings.error_1201;
			break;
		case 1206:
			res = context.getResources();
			resId = ResourceIds.Strings.error_1206;
			break;
		case 1219:
			res = context.getResources();
			resId = ResourceIds.Strings.error_1219;
			break;
		case 1250:
			res = context.getResources();
			resId = ResourceIds.Strings.error_1250;
			break;
		case 1256:
			res = context.getResources();
			resId = ResourceIds.Strings.error_1256;
			break;
		case 1277:
			res = context.getResources();
			resId = ResourceIds.Strings.error_1277;
			break;
		case 1280:
			res = context.getResources();
			resId = ResourceIds.Strings.error_1280;
			break;
		// 2106 and 2117 close the four-digit group. No label lies between 2117 and 50006, so for
		// example errorNo = 3000 or 40000 returns the empty string.
		case 2106:
			res = context.getResources();
			resId = ResourceIds.Strings.error_2106;
			break;
		case 2117:
			res = context.getResources();
			resId = ResourceIds.Strings.error_2117;
			break;
		// 50006, 50412 and 51406 are the only labels between 2117 and 100332. For example, errorNo
		// = 50007 has no case.
		case 50006:
			res = context.getResources();
			resId = ResourceIds.Strings.error_50006;
			break;
		case 50412:
			res = context.getResources();
			resId = ResourceIds.Strings.error_50412;
			break;
		case 51406:
			res = context.getResources();
			resId = ResourceIds.Strings.error_51406;
			break;
		// Six-digit codes begin here: 100332, 100396, 100523 and 100528, then 105097 and 105302.
		// Each is an ordinary int literal well inside the int range, so matching involves no wider
		// type.
		case 100332:
			res = context.getResources();
			resId = ResourceIds.Strings.error_100332;
			break;
		case 100396:
			res = context.getResources();
			resId = ResourceIds.Strings.error_100396;
			break;
		case 100523:
			res = context.getResources();
			resId = ResourceIds.Strings.error_100523;
			break;
		case 100528:
			res = context.getResources();
			resId = ResourceIds.Strings.error_100528;
			break;
		case 105097:
			res = context.getResources();
			resId = ResourceIds.Strings.error_105097;
			break;
		case 105302:
			res = context.getResources();
			resId = ResourceIds.Strings.error_105302;
			break;
		// 112010 and 112011 are adjacent, while 112005 and 112085 stand apart. errorNo = 112012
		// therefore reaches default.
		case 112005:
			res = context.getResources();
			resId = ResourceIds.Strings.error_112005;
			break;
		case 112010:
			res = context.getResources();
			resId = ResourceIds.Strings.error_112010;
			break;
		case 112011:
			res = context.getResources();
			resId = ResourceIds.Strings.error_112011;
			break;
		case 112085:
			res = context.getResources();
			resId = ResourceIds.Strings.error_112085;
			break;
		case 120022:
			res = context.getResources();
			resId = ResourceIds.Strings.error_120022;
			break;
		// 120039 through 120042 are four consecutive labels, preceded by 120022 and followed by
		// 120046. errorNo = 120043 through 120045 all return the empty string.
		case 120039:
			res = context.getResources();
			resId = ResourceIds.Strings.error_120039;
			break;
		case 120040:
			res = context.getResources();
			resId = ResourceIds.Strings.error_120040;
			break;
		case 120041:
			res = context.getResources();
			resId = ResourceIds.Strings.error_120041;
			break;
		case 120042:
			res = context.getResources();
			resId = ResourceIds.Strings.error_120042;
			break;
		case 120046:
			res = context.getResources();
			resId = ResourceIds.Strings.error_120046;
			break;
		// 150001, 150006, 150011 and 150102, and then 162010, are isolated labels. For example,
		// errorNo = 150002 returns the empty string.
		case 150001:
			res = context.getResources();
			resId = ResourceIds.Strings.error_150001;
			break;
		case 150006:
			res = context.getResources();
			resId = ResourceIds.Strings.error_150006;
			break;
		case 150011:
			res = context.getResources();
			resId = ResourceIds.Strings.error_150011;
			break;
		case 150102:
			res = context.getResources();
			resId = ResourceIds.Strings.error_150102;
			break;
		case 162010:
			res = context.getResources();
			resId = ResourceIds.Strings.error_162010;
			break;
		// Between 200000 and 202523 the labels are irregular, so whether a code is handled can
		// only be read from the list itself. For example, 200000 and 200002 are matched, but
		// 200001 has no case and returns the empty string.
		case 200000:
			res = context.getResources();
			resId = ResourceIds.Strings.error_200000;
			break;
		case 200002:
			res = context.getResources();
			resId = ResourceIds.Strings.error_200002;
			break;
		case 200004:
			res = context.getResources();
			resId = ResourceIds.Strings.error_200004;
			break;
		case 200029:
			res = context.getResources();
			resId = ResourceIds.Strings.error_200029;
			break;
		case 200040:
			res = context.getResources();
			resId = ResourceIds.Strings.error_200040;
			break;
		case 200042:
			res = context.getResources();
			resId = ResourceIds.Strings.error_200042;
			break;
		case 200044:
			res = context.getResources();
			resId = ResourceIds.Strings.error_200044;
			break;
		case 200045:
			res = context.getResources();
			resId = ResourceIds.Strings.error_200045;
			break;
		case 200049:
			res = context.getResources();
			resId = ResourceIds.Strings.error_200049;
			break;
		case 200050:
			res = context.getResources();
			resId = ResourceIds.Strings.error_200050;
			break;
		case 200055:
			res = context.getResources();
			resId = ResourceIds.Strings.error_200055;
			break;
		case 200057:
			res = context.getResources();
			resId = ResourceIds.Strings.error_200057;
			break;
		case 200059:
			res = context.getResources();
			resId = ResourceIds.Strings.error_200059;
			break;
		case 200069:
			res = context.getResources();
			resId = ResourceIds.Strings.error_200069;
			break;
		case 200084:
			res = context.getResources();
			resId = ResourceIds.Strings.error_200084;
			break;
		case 200089:
			res = context.getResources();
			resId = ResourceIds.Strings.error_200089;
			break;
		case 200094:
			res = context.getResources();
			resId = ResourceIds.Strings.error_200094;
			break;
		case 200500:
			res = context.getResources();
			resId = ResourceIds.Strings.error_200500;
			break;
		case 200502:
			res = context.getResources();
			resId = ResourceIds.Strings.error_200502;
			break;
		case 200503:
			res = context.getResources();
			resId = ResourceIds.Strings.error_200503;
			break;
		case 200505:
			res = context.getResources();
			resId = ResourceIds.Strings.error_200505;
			break;
		case 200507:
			res = context.getResources();
			resId = ResourceIds.Strings.error_200507;
			break;
		case 200557:
			res = context.getResources();
			resId = ResourceIds.Strings.error_200557;
			break;
		case 202500:
			res = context.getResources();
			resId = ResourceIds.Strings.error_202500;
			break;
		case 202501:
			res = context.getResources();
			resId = ResourceIds.Strings.error_202501;
			break;
		case 202502:
			res = context.getResources();
			resId = ResourceIds.Strings.error_202502;
			break;
		case 202522:
			res = context.getResources();
			resId = ResourceIds.Strings.error_202522;
			break;
		case 202523:
			res = context.getResources();
			resId = ResourceIds.Strings.error_202523;
			break;
		// The 250xxx labels are scattered, with gaps of varying size between them. errorNo =
		// 250007 falls through to default although 250006 is matched, and 250006 selects
		// error_250006.
		case 250006:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250006;
			break;
		case 250012:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250012;
			break;
		case 250018:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250018;
			break;
		case 250022:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250022;
			break;
		case 250024:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250024;
			break;
		case 250028:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250028;
			break;
		case 250040:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250040;
			break;
		case 250046:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250046;
			break;
		case 250070:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250070;
			break;
		case 250076:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250076;
			break;
		case 250082:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250082;
			break;
		case 250088:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250088;
			break;
		case 250095:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250095;
			break;
		case 250138:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250138;
			break;
		case 250142:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250142;
			break;
		case 250143:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250143;
			break;
		case 250144:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250144;
			break;
		case 250148:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250148;
			break;
		case 250166:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250166;
			break;
		case 250310:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250310;
			break;
		case 250444:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250444;
			break;
		case 250445:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250445;
			break;
		case 250447:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250447;
			break;
		case 250449:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250449;
			break;
		case 250468:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250468;
			break;
		case 250470:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250470;
			break;
		case 250474:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250474;
			break;
		case 250511:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250511;
			break;
		case 250512:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250512;
			break;
		case 250516:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250516;
			break;
		case 250522:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250522;
			break;
		case 250527:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250527;
			break;
		case 250583:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250583;
			break;
		case 250585:
			res = context.getResources();
			resId = ResourceIds.Strings.error_250585;
			break;
		// From 251000 onward lies the densest part of this group. 251013 through 251025 is
		// unbroken, 251026 is skipped, and 251027 through 251033 resume the run. So errorNo =
		// 251026 returns the empty string, while 251025 and 251027 each return their own message.
		case 251000:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251000;
			break;
		case 251003:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251003;
			break;
		case 251005:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251005;
			break;
		case 251006:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251006;
			break;
		case 251008:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251008;
			break;
		case 251010:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251010;
			break;
		case 251011:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251011;
			break;
		case 251013:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251013;
			break;
		case 251014:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251014;
			break;
		case 251015:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251015;
			break;
		case 251016:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251016;
			break;
		case 251017:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251017;
			break;
		case 251018:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251018;
			break;
		case 251019:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251019;
			break;
		case 251020:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251020;
			break;
		case 251021:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251021;
			break;
		case 251022:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251022;
			break;
		case 251023:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251023;
			break;
		case 251024:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251024;
			break;
		case 251025:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251025;
			break;
		case 251027:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251027;
			break;
		case 251028:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251028;
			break;
		case 251029:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251029;
			break;
		case 251030:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251030;
			break;
		case 251031:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251031;
			break;
		case 251032:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251032;
			break;
		case 251033:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251033;
			break;
		case 251035:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251035;
			break;
		case 251051:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251051;
			break;
		case 251057:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251057;
			break;
		case 251058:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251058;
			break;
		case 251131:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251131;
			break;
		case 251132:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251132;
			break;
		case 251133:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251133;
			break;
		case 251168:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251168;
			break;
		case 251176:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251176;
			break;
		case 251178:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251178;
			break;
		case 251182:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251182;
			break;
		case 251183:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251183;
			break;
		case 251192:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251192;
			break;
		case 251212:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251212;
			break;
		case 251213:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251213;
			break;
		case 251214:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251214;
			break;
		case 251215:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251215;
			break;
		case 251216:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251216;
			break;
		case 251217:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251217;
			break;
		case 251218:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251218;
			break;
		case 251221:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251221;
			break;
		case 251229:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251229;
			break;
		case 251231:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251231;
			break;
		case 251232:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251232;
			break;
		case 251233:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251233;
			break;
		case 251250:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251250;
			break;
		case 251261:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251261;
			break;
		case 251265:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251265;
			break;
		case 251286:
			res = context.getResources();
			resId = ResourceIds.Strings.error_251286;
			break;
		// 252032 and the five 254xxx labels (254011, 254012, 254051, 254056, 254057) are the only
		// codes between 251286 and 302519.
		case 252032:
			res = context.getResources();
			resId = ResourceIds.Strings.error_252032;
			break;
		case 254011:
			res = context.getResources();
			resId = ResourceIds.Strings.error_254011;
			break;
		case 254012:
			res = context.getResources();
			resId = ResourceIds.Strings.error_254012;
			break;
		case 254051:
			res = context.getResources();
			resId = ResourceIds.Strings.error_254051;
			break;
		case 254056:
			res = context.getResources();
			resId = ResourceIds.Strings.error_254056;
			break;
		case 254057:
			res = context.getResources();
			resId = ResourceIds.Strings.error_254057;
			break;
		// 302519 and 312954 come before two much larger codes in the source. The order in which
		// labels are written does not affect matching.
		case 302519:
			res = context.getResources();
			resId = ResourceIds.Strings.error_302519;
			break;
		case 312954:
			res = context.getResources();
			resId = ResourceIds.Strings.error_312954;
			break;
		// 319502802 and 319503002 are the largest labels. They are still below the int maximum of
		// 2,147,483,647, so they are valid case constants. They sit out of ascending order,
		// between 312954 and 330011; that has no effect on lookup, but it matters to anyone
		// scanning the list by value.
		case 319502802:
			res = context.getResources();
			resId = ResourceIds.Strings.error_319502802;
			break;
		case 319503002:
			res = context.getResources();
			resId = ResourceIds.Strings.error_319503002;
			break;
		case 330011:
			res = context.getResources();
			resId = ResourceIds.Strings.error_330011;
			break;
		// Opens the 331xxx group. 331004 through 331008 run unbroken, 331009 is missing, and
		// 331072 through 331079 form the longest run in the group. errorNo = 331009 yields the
		// empty string, and errorNo = 331075 selects error_331075.
		case 331004:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331004;
			break;
		case 331005:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331005;
			break;
		case 331006:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331006;
			break;
		case 331007:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331007;
			break;
		case 331008:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331008;
			break;
		case 331010:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331010;
			break;
		case 331011:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331011;
			break;
		case 331012:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331012;
			break;
		case 331014:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331014;
			break;
		case 331021:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331021;
			break;
		case 331022:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331022;
			break;
		case 331028:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331028;
			break;
		case 331036:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331036;
			break;
		case 331037:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331037;
			break;
		case 331042:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331042;
			break;
		case 331048:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331048;
			break;
		case 331056:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331056;
			break;
		case 331058:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331058;
			break;
		case 331060:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331060;
			break;
		case 331061:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331061;
			break;
		case 331072:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331072;
			break;
		case 331073:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331073;
			break;
		case 331074:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331074;
			break;
		case 331075:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331075;
			break;
		case 331076:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331076;
			break;
		case 331077:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331077;
			break;
		case 331078:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331078;
			break;
		case 331079:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331079;
			break;
		case 331081:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331081;
			break;
		case 331084:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331084;
			break;
		case 331085:
			res = context.getResources();
			resId = ResourceIds.Strings.error_331085;
			break;
		case 341083:
			res = context.getResources();
			resId = ResourceIds.Strings.error_341083;
			break;
		// 341218, 341220, 341222 and 341224 are matched, while the odd values between them are
		// not. errorNo = 341219 therefore reaches default.
		case 341218:
			res = context.getResources();
			resId = ResourceIds.Strings.error_341218;
			break;
		case 341220:
			res = context.getResources();
			resId = ResourceIds.Strings.error_341220;
			break;
		case 341222:
			res = context.getResources();
			resId = ResourceIds.Strings.error_341222;
			break;
		case 341224:
			res = context.getResources();
			resId = ResourceIds.Strings.error_341224;
			break;
		case 348226:
			res = context.getResources();
			resId = ResourceIds.Strings.error_348226;
			break;
		case 348232:
			res = context.getResources();
			resId = ResourceIds.Strings.error_348232;
			break;
		// The 349xxx labels are 349002, 349004, 349008, 349009 and 349999. errorNo = 349003
		// returns the empty string.
		case 349002:
			res = context.getResources();
			resId = ResourceIds.Strings.error_349002;
			break;
		case 349004:
			res = context.getResources();
			resId = ResourceIds.Strings.error_349004;
			break;
		case 349008:
			res = context.getResources();
			resId = ResourceIds.Strings.error_349008;
			break;
		case 349009:
			res = context.getResources();
			resId = ResourceIds.Strings.error_349009;
			break;
		case 349999:
			res = context.getResources();
			resId = ResourceIds.Strings.error_349999;
			break;
		// Six 390xxx codes follow, none adjacent to another, ending at 390295 before the 514xxx
		// block begins.
		case 390101:
			res = context.getResources();
			resId = ResourceIds.Strings.error_390101;
			break;
		case 390123:
			res = context.getResources();
			resId = ResourceIds.Strings.error_390123;
			break;
		case 390125:
			res = context.getResources();
			resId = ResourceIds.Strings.error_390125;
			break;
		case 390170:
			res = context.getResources();
			resId = ResourceIds.Strings.error_390170;
			break;
		case 390293:
			res = context.getResources();
			resId = ResourceIds.Strings.error_390293;
			break;
		case 390295:
			res = context.getResources();
			resId = ResourceIds.Strings.error_390295;
			break;
		// The 514xxx block is laid out in sub-runs, each starting at a multiple of 100. The first,
		// 514000 through 514015, lacks 514006. So errorNo = 514006 reaches default, while 514005
		// and 514007 are matched.
		case 514000:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514000;
			break;
		case 514001:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514001;
			break;
		case 514002:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514002;
			break;
		case 514003:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514003;
			break;
		case 514004:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514004;
			break;
		case 514005:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514005;
			break;
		// 514007 resumes the first sub-run after the missing 514006. The run then continues
		// without a gap up to 514015.
		case 514007:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514007;
			break;
		case 514008:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514008;
			break;
		case 514009:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514009;
			break;
		case 514010:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514010;
			break;
		case 514011:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514011;
			break;
		case 514012:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514012;
			break;
		case 514013:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514013;
			break;
		case 514014:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514014;
			break;
		case 514015:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514015;
			break;
		// 514100 through 514111: 12 labels with no gap. 514016 through 514099 and 514112 through
		// 514199 have no case.
		case 514100:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514100;
			break;
		case 514101:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514101;
			break;
		case 514102:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514102;
			break;
		case 514103:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514103;
			break;
		case 514104:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514104;
			break;
		case 514105:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514105;
			break;
		case 514106:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514106;
			break;
		case 514107:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514107;
			break;
		case 514108:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514108;
			break;
		case 514109:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514109;
			break;
		case 514110:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514110;
			break;
		case 514111:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514111;
			break;
		// 514200 through 514208: nine consecutive labels. errorNo = 514209 returns the empty
		// string.
		case 514200:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514200;
			break;
		case 514201:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514201;
			break;
		case 514202:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514202;
			break;
		case 514203:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514203;
			break;
		case 514204:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514204;
			break;
		case 514205:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514205;
			break;
		case 514206:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514206;
			break;
		case 514207:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514207;
			break;
		case 514208:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514208;
			break;
		// 514300 through 514310: eleven consecutive labels.
		case 514300:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514300;
			break;
		case 514301:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514301;
			break;
		case 514302:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514302;
			break;
		case 514303:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514303;
			break;
		case 514304:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514304;
			break;
		case 514305:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514305;
			break;
		case 514306:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514306;
			break;
		case 514307:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514307;
			break;
		case 514308:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514308;
			break;
		case 514309:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514309;
			break;
		case 514310:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514310;
			break;
		// 514400 through 514439: 40 consecutive labels. For example, errorNo = 514420 selects
		// error_514420, and 514440 returns the empty string.
		case 514400:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514400;
			break;
		case 514401:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514401;
			break;
		case 514402:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514402;
			break;
		case 514403:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514403;
			break;
		case 514404:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514404;
			break;
		case 514405:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514405;
			break;
		case 514406:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514406;
			break;
		case 514407:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514407;
			break;
		case 514408:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514408;
			break;
		case 514409:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514409;
			break;
		case 514410:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514410;
			break;
		case 514411:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514411;
			break;
		case 514412:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514412;
			break;
		case 514413:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514413;
			break;
		case 514414:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514414;
			break;
		case 514415:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514415;
			break;
		case 514416:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514416;
			break;
		case 514417:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514417;
			break;
		case 514418:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514418;
			break;
		case 514419:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514419;
			break;
		case 514420:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514420;
			break;
		case 514421:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514421;
			break;
		case 514422:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514422;
			break;
		case 514423:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514423;
			break;
		case 514424:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514424;
			break;
		case 514425:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514425;
			break;
		case 514426:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514426;
			break;
		case 514427:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514427;
			break;
		case 514428:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514428;
			break;
		case 514429:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514429;
			break;
		case 514430:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514430;
			break;
		case 514431:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514431;
			break;
		case 514432:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514432;
			break;
		case 514433:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514433;
			break;
		case 514434:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514434;
			break;
		case 514435:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514435;
			break;
		case 514436:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514436;
			break;
		case 514437:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514437;
			break;
		case 514438:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514438;
			break;
		case 514439:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514439;
			break;
		// 514500 through 514518: 19 consecutive labels. errorNo = 514519 has no case.
		case 514500:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514500;
			break;
		case 514501:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514501;
			break;
		case 514502:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514502;
			break;
		case 514503:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514503;
			break;
		case 514504:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514504;
			break;
		case 514505:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514505;
			break;
		case 514506:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514506;
			break;
		case 514507:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514507;
			break;
		case 514508:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514508;
			break;
		case 514509:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514509;
			break;
		case 514510:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514510;
			break;
		case 514511:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514511;
			break;
		case 514512:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514512;
			break;
		case 514513:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514513;
			break;
		case 514514:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514514;
			break;
		case 514515:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514515;
			break;
		case 514516:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514516;
			break;
		case 514517:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514517;
			break;
		case 514518:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514518;
			break;
		// The longest sub-run spans 514600 to 514731. Four values are absent: 514602, 514646,
		// 514669 and 514687, which leaves 128 labels. Each absent value reaches default, unlike
		// its neighbours.
		case 514600:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514600;
			break;
		case 514601:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514601;
			break;
		// 514603 follows 514601 directly, so errorNo = 514602 has no case and returns the empty
		// string.
		case 514603:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514603;
			break;
		case 514604:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514604;
			break;
		case 514605:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514605;
			break;
		case 514606:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514606;
			break;
		case 514607:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514607;
			break;
		case 514608:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514608;
			break;
		case 514609:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514609;
			break;
		case 514610:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514610;
			break;
		case 514611:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514611;
			break;
		case 514612:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514612;
			break;
		case 514613:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514613;
			break;
		case 514614:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514614;
			break;
		case 514615:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514615;
			break;
		case 514616:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514616;
			break;
		case 514617:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514617;
			break;
		case 514618:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514618;
			break;
		case 514619:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514619;
			break;
		case 514620:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514620;
			break;
		case 514621:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514621;
			break;
		case 514622:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514622;
			break;
		case 514623:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514623;
			break;
		case 514624:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514624;
			break;
		case 514625:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514625;
			break;
		case 514626:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514626;
			break;
		case 514627:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514627;
			break;
		case 514628:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514628;
			break;
		case 514629:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514629;
			break;
		case 514630:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514630;
			break;
		case 514631:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514631;
			break;
		case 514632:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514632;
			break;
		case 514633:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514633;
			break;
		case 514634:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514634;
			break;
		case 514635:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514635;
			break;
		case 514636:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514636;
			break;
		case 514637:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514637;
			break;
		case 514638:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514638;
			break;
		case 514639:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514639;
			break;
		case 514640:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514640;
			break;
		case 514641:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514641;
			break;
		case 514642:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514642;
			break;
		case 514643:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514643;
			break;
		case 514644:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514644;
			break;
		case 514645:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514645;
			break;
		// 514647 resumes the run after the missing 514646.
		case 514647:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514647;
			break;
		case 514648:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514648;
			break;
		case 514649:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514649;
			break;
		case 514650:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514650;
			break;
		case 514651:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514651;
			break;
		case 514652:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514652;
			break;
		case 514653:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514653;
			break;
		case 514654:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514654;
			break;
		case 514655:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514655;
			break;
		case 514656:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514656;
			break;
		case 514657:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514657;
			break;
		case 514658:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514658;
			break;
		case 514659:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514659;
			break;
		case 514660:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514660;
			break;
		case 514661:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514661;
			break;
		case 514662:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514662;
			break;
		case 514663:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514663;
			break;
		case 514664:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514664;
			break;
		case 514665:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514665;
			break;
		case 514666:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514666;
			break;
		case 514667:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514667;
			break;
		case 514668:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514668;
			break;
		// 514670 resumes the run after 514669, which has no case.
		case 514670:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514670;
			break;
		case 514671:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514671;
			break;
		case 514672:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514672;
			break;
		case 514673:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514673;
			break;
		case 514674:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514674;
			break;
		case 514675:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514675;
			break;
		case 514676:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514676;
			break;
		case 514677:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514677;
			break;
		case 514678:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514678;
			break;
		case 514679:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514679;
			break;
		case 514680:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514680;
			break;
		case 514681:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514681;
			break;
		case 514682:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514682;
			break;
		case 514683:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514683;
			break;
		case 514684:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514684;
			break;
		case 514685:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514685;
			break;
		case 514686:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514686;
			break;
		// 514688 resumes the run after 514687, which has no case.
		case 514688:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514688;
			break;
		case 514689:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514689;
			break;
		case 514690:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514690;
			break;
		case 514691:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514691;
			break;
		case 514692:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514692;
			break;
		case 514693:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514693;
			break;
		case 514694:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514694;
			break;
		case 514695:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514695;
			break;
		case 514696:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514696;
			break;
		case 514697:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514697;
			break;
		case 514698:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514698;
			break;
		case 514699:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514699;
			break;
		case 514700:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514700;
			break;
		case 514701:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514701;
			break;
		case 514702:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514702;
			break;
		case 514703:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514703;
			break;
		case 514704:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514704;
			break;
		case 514705:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514705;
			break;
		case 514706:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514706;
			break;
		case 514707:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514707;
			break;
		case 514708:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514708;
			break;
		case 514709:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514709;
			break;
		case 514710:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514710;
			break;
		case 514711:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514711;
			break;
		case 514712:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514712;
			break;
		case 514713:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514713;
			break;
		case 514714:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514714;
			break;
		case 514715:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514715;
			break;
		case 514716:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514716;
			break;
		case 514717:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514717;
			break;
		case 514718:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514718;
			break;
		case 514719:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514719;
			break;
		case 514720:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514720;
			break;
		case 514721:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514721;
			break;
		case 514722:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514722;
			break;
		case 514723:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514723;
			break;
		case 514724:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514724;
			break;
		case 514725:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514725;
			break;
		case 514726:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514726;
			break;
		case 514727:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514727;
			break;
		case 514728:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514728;
			break;
		case 514729:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514729;
			break;
		case 514730:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514730;
			break;
		case 514731:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514731;
			break;
		// 514755 and 514772 are isolated labels after the run ends at 514731. Every value from
		// 514732 through 514754 returns the empty string.
		case 514755:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514755;
			break;
		// 514772 is the last 514xxx code. No label lies between it and 990001.
		case 514772:
			res = context.getResources();
			resId = ResourceIds.Strings.error_514772;
			break;
		// The 990xxx codes come in four runs, each beginning one past a hundred boundary: 990001
		// through 990013 (13 labels), 990101 through 990110, 990201 through 990210, and 990301
		// through 990314. The boundary values themselves, such as 990100, have no case.
		case 990001:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990001;
			break;
		case 990002:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990002;
			break;
		case 990003:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990003;
			break;
		case 990004:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990004;
			break;
		case 990005:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990005;
			break;
		case 990006:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990006;
			break;
		case 990007:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990007;
			break;
		case 990008:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990008;
			break;
		case 990009:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990009;
			break;
		case 990010:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990010;
			break;
		case 990011:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990011;
			break;
		case 990012:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990012;
			break;
		case 990013:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990013;
			break;
		// 990101 through 990110: ten consecutive labels. 990014 through 990100 have no case.
		case 990101:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990101;
			break;
		case 990102:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990102;
			break;
		case 990103:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990103;
			break;
		case 990104:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990104;
			break;
		case 990105:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990105;
			break;
		case 990106:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990106;
			break;
		case 990107:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990107;
			break;
		case 990108:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990108;
			break;
		case 990109:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990109;
			break;
		case 990110:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990110;
			break;
		// 990201 through 990210: ten consecutive labels. 990111 through 990200 have no case.
		case 990201:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990201;
			break;
		case 990202:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990202;
			break;
		case 990203:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990203;
			break;
		case 990204:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990204;
			break;
		case 990205:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990205;
			break;
		case 990206:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990206;
			break;
		case 990207:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990207;
			break;
		case 990208:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990208;
			break;
		case 990209:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990209;
			break;
		case 990210:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990210;
			break;
		// 990301 through 990314: 14 consecutive labels, the last run in the switch.
		case 990301:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990301;
			break;
		case 990302:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990302;
			break;
		case 990303:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990303;
			break;
		case 990304:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990304;
			break;
		case 990305:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990305;
			break;
		case 990306:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990306;
			break;
		case 990307:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990307;
			break;
		case 990308:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990308;
			break;
		case 990309:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990309;
			break;
		case 990310:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990310;
			break;
		case 990311:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990311;
			break;
		case 990312:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990312;
			break;
		case 990313:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990313;
			break;
		// The largest code in the 990xxx group. errorNo = 990315 returns the empty string.
		case 990314:
			res = context.getResources();
			resId = ResourceIds.Strings.error_990314;
			break;
		// Catches every int value without a label, including the gaps inside the runs above, such
		// as -59, 514006 and 990100. It returns before context is used. So an unlisted code with a
		// null context still returns normally, whereas a listed code with a null context throws
		// NullPointerException at the getResources call.
		default:
			// Returning here, rather than breaking, is what lets the final getString call rely on
			// res and resId both being set. A break would leave both unassigned on this path and
			// the method would not compile.
			return "";
		}
		// Resolves the chosen id against the Resources of the passed Context, so the text follows
		// that Context's current configuration, including its locale. Resources.getString throws
		// Resources.NotFoundException when no string resource has that id. In that case the call
		// ends with an exception, not the empty string that default returns.
		return res.getString(resId);
	}
}
