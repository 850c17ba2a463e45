/*
 * Turns an integer error code into display text from the app's string resources. getErrorMessage
 * checks the code against seven switch statements, each nested in the default branch of the one
 * before, and picks a fixed field of ResourceIds.Strings. Several neighbouring codes share one
 * message. A code that matches no label is formatted into a resource name and resolved at run time
 * through lookupStringId; an empty string comes back when no such resource exists. Neither method
 * reads or writes shared state, so calls need no particular order.
 */
package com.zenbenia.errors;

import android.content.Context;
import android.content.res.Resources;

import com.talsaza.femas.estar.ResourceIds;

import java.util.Locale;

/**
 * Package-private holder of two static methods. It has no fields and no instance methods, so
 * callers never create an instance. Because the class itself is package-private, only code in
 * com.zenbenia.errors can reach it, even though lookupStringId is declared public.
 */
class ErrorStrings {
    /**
     * Resolves a resource name to its numeric id at run time by asking the context's Resources for
     * an entry of type "string" in the context's own package. Android returns 0 when no entry has
     * that name, so callers must treat 0 as "not found" rather than pass it on; getErrorMessage
     * does this in its fallback branch. getErrorMessage passes a bare entry name such as
     * daystarDipper_42, and the type and package come from the other two arguments.
     */
    public static int lookupStringId(Context context, String stringStr) {
        // The package argument comes from the same context whose Resources are searched, so the
        // lookup is scoped to that context's package rather than to a fixed name written into this
        // class.
        return context.getResources().getIdentifier(stringStr, "string", context.getPackageName());
    }
    /**
     * Maps an error code to display text. Known codes take a string id straight from
     * ResourceIds.Strings, and codes that share a message fall through stacked case labels to one
     * id. Anything else goes through a name lookup and yields "" when that finds nothing. The text
     * comes from context.getResources().getString, so it follows the configuration, such as
     * locale, of that context. For example, 60517 returns the text of error_60515, and 42 returns
     * the daystarDipper_42 string if the app defines one, otherwise "".
     */
    static String getErrorMessage(Context context, int error) {
        // code is a copy of error and neither is reassigned. The fallback formats code for
        // non-negative values but uses the absolute value of error for negative ones, and these
        // are the same number.
        int code = error;
        // resources and id start without values. Java's definite-assignment rule forces every path
        // that reaches the final getString call to set both, so a new case that forgets either
        // assignment fails to compile instead of misbehaving at run time.
        Resources resources;
        int id;
        // This outer switch holds the non-negative codes, from 0 up to the six-digit ones. A Java
        // switch needs distinct constant labels, so listing a code twice in the same switch is a
        // compile error. A code placed both here and in a nested switch below would be matched
        // here first, because the nested switches run only from a default branch.
        switch (code) {
            // Codes 0 through 15 each have their own field named after the code. There is no gap
            // in this run, so any value from 0 to 15 resolves without reaching the name-based
            // fallback.
            case 0:
                resources = context.getResources();
                id = ResourceIds.Strings.error_0;
                break;
            case 1:
                resources = context.getResources();
                id = ResourceIds.Strings.error_1;
                break;
            case 2:
                resources = context.getResources();
                id = ResourceIds.Strings.error_2;
                break;
            case 3:
                resources = context.getResources();
                id = ResourceIds.Strings.error_3;
                break;
            case 4:
                resources = context.getResources();
                id = ResourceIds.Strings.error_4;
                break;
            case 5:
                resources = context.getResources();
                id = ResourceIds.Strings.error_5;
                break;
            case 6:
                resources = context.getResources();
                id = ResourceIds.Strings.error_6;
                break;
            case 7:
                resources = context.getResources();
                id = ResourceIds.Strings.error_7;
                break;
            case 8:
                resources = context.getResources();
                id = ResourceIds.Strings.error_8;
                break;
            case 9:
                resources = context.getResources();
                id = ResourceIds.Strings.error_9;
                break;
            case 10:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10;
                break;
            case 11:
                resources = context.getResources();
                id = ResourceIds.Strings.error_11;
                break;
            case 12:
                resources = context.getResources();
                id = ResourceIds.Strings.error_12;
                break;
            case 13:
                resources = context.getResources();
                id = ResourceIds.Strings.error_13;
                break;
            case 14:
                resources = context.getResources();
                id = ResourceIds.Strings.error_14;
                break;
            case 15:
                resources = context.getResources();
                id = ResourceIds.Strings.error_15;
                break;
            // 10001 to 10021 is contiguous, but the next label is 10050. Codes 10022 through 10049
            // therefore match nothing in any switch and end in the fallback; for example, 10030 is
            // looked up as daystarDipper_10030.
            case 10001:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10001;
                break;
            case 10002:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10002;
                break;
            case 10003:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10003;
                break;
            case 10004:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10004;
                break;
            case 10005:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10005;
                break;
            case 10006:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10006;
                break;
            case 10007:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10007;
                break;
            case 10008:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10008;
                break;
            case 10009:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10009;
                break;
            case 10010:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10010;
                break;
            case 10011:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10011;
                break;
            case 10012:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10012;
                break;
            case 10013:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10013;
                break;
            case 10014:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10014;
                break;
            case 10015:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10015;
                break;
            case 10016:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10016;
                break;
            case 10017:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10017;
                break;
            case 10018:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10018;
                break;
            case 10019:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10019;
                break;
            case 10020:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10020;
                break;
            case 10021:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10021;
                break;
            // There is no label for 10051, between 10050 and 10052. A caller passing 10051 gets
            // the daystarDipper_10051 string, or "" if the app has none.
            case 10050:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10050;
                break;
            case 10052:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10052;
                break;
            case 10053:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10053;
                break;
            case 10054:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10054;
                break;
            case 10055:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10055;
                break;
            case 10056:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10056;
                break;
            case 10057:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10057;
                break;
            case 10058:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10058;
                break;
            case 10059:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10059;
                break;
            case 10060:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10060;
                break;
            case 10061:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10061;
                break;
            case 10062:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10062;
                break;
            // 10063 to 10065 are also absent, so the labels resume at 10066 and those three codes
            // take the name-based path.
            case 10066:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10066;
                break;
            case 10067:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10067;
                break;
            case 10068:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10068;
                break;
            case 10069:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10069;
                break;
            case 10070:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10070;
                break;
            case 10071:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10071;
                break;
            // From here the positive codes become sparse. Single values such as 10101, 11001 and
            // 11501 have their own fields, and values between them are left to the fallback.
            case 10101:
                resources = context.getResources();
                id = ResourceIds.Strings.error_10101;
                break;
            case 11001:
                resources = context.getResources();
                id = ResourceIds.Strings.error_11001;
                break;
            case 11501:
                resources = context.getResources();
                id = ResourceIds.Strings.error_11501;
                break;
            // 11701 to 11704 form a short contiguous run, each with its own field.
            case 11701:
                resources = context.getResources();
                id = ResourceIds.Strings.error_11701;
                break;
            case 11702:
                resources = context.getResources();
                id = ResourceIds.Strings.error_11702;
                break;
            case 11703:
                resources = context.getResources();
                id = ResourceIds.Strings.error_11703;
                break;
            case 11704:
                resources = context.getResources();
                id = ResourceIds.Strings.error_11704;
                break;
            // 12001 to 12003 and 14001 to 14004 are two more short runs; 12004 or 14005, for
            // instance, match nothing here.
            case 12001:
                resources = context.getResources();
                id = ResourceIds.Strings.error_12001;
                break;
            case 12002:
                resources = context.getResources();
                id = ResourceIds.Strings.error_12002;
                break;
            case 12003:
                resources = context.getResources();
                id = ResourceIds.Strings.error_12003;
                break;
            case 14001:
                resources = context.getResources();
                id = ResourceIds.Strings.error_14001;
                break;
            case 14002:
                resources = context.getResources();
                id = ResourceIds.Strings.error_14002;
                break;
            case 14003:
                resources = context.getResources();
                id = ResourceIds.Strings.error_14003;
                break;
            case 14004:
                resources = context.getResources();
                id = ResourceIds.Strings.error_14004;
                break;
            // 20201 through 28901 are single labels standing alone, and 29591 to 29594 then form a
            // run of four separate messages.
            case 20201:
                resources = context.getResources();
                id = ResourceIds.Strings.error_20201;
                break;
            case 20701:
                resources = context.getResources();
                id = ResourceIds.Strings.error_20701;
                break;
            case 22801:
                resources = context.getResources();
                id = ResourceIds.Strings.error_22801;
                break;
            case 22901:
                resources = context.getResources();
                id = ResourceIds.Strings.error_22901;
                break;
            case 28901:
                resources = context.getResources();
                id = ResourceIds.Strings.error_28901;
                break;
            case 29591:
                resources = context.getResources();
                id = ResourceIds.Strings.error_29591;
                break;
            case 29592:
                resources = context.getResources();
                id = ResourceIds.Strings.error_29592;
                break;
            case 29593:
                resources = context.getResources();
                id = ResourceIds.Strings.error_29593;
                break;
            case 29594:
                resources = context.getResources();
                id = ResourceIds.Strings.error_29594;
                break;
            // The densest range starts here. Labels skip ahead in steps (60007, then 60011, 60021,
            // 60031 and so on), so a value between them, such as 60008, falls through to the
            // fallback rather than picking a neighbour's message.
            case 60001:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60001;
                break;
            case 60002:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60002;
                break;
            case 60003:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60003;
                break;
            case 60004:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60004;
                break;
            case 60005:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60005;
                break;
            case 60006:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60006;
                break;
            case 60007:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60007;
                break;
            // 60011 stands alone and 60021 to 60024 follow; 60008 to 60010 and 60012 to 60020 are
            // unlisted.
            case 60011:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60011;
                break;
            case 60021:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60021;
                break;
            case 60022:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60022;
                break;
            case 60023:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60023;
                break;
            case 60024:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60024;
                break;
            // 60031 to 60040 is a run of ten codes with ten separate messages.
            case 60031:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60031;
                break;
            case 60032:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60032;
                break;
            case 60033:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60033;
                break;
            case 60034:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60034;
                break;
            case 60035:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60035;
                break;
            case 60036:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60036;
                break;
            case 60037:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60037;
                break;
            case 60038:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60038;
                break;
            case 60039:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60039;
                break;
            case 60040:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60040;
                break;
            // Small clusters follow at 60051, 60061, 60071, 60081 and 60091, each of two or three
            // codes; values between the clusters fall back to the name lookup.
            case 60051:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60051;
                break;
            case 60052:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60052;
                break;
            case 60053:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60053;
                break;
            case 60061:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60061;
                break;
            case 60062:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60062;
                break;
            case 60063:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60063;
                break;
            case 60071:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60071;
                break;
            case 60072:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60072;
                break;
            case 60081:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60081;
                break;
            case 60082:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60082;
                break;
            case 60091:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60091;
                break;
            case 60092:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60092;
                break;
            // 60100 to 60119 is a contiguous run of twenty codes with twenty separate fields,
            // ending just before the shared 60120 group.
            case 60100:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60100;
                break;
            case 60101:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60101;
                break;
            case 60102:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60102;
                break;
            case 60103:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60103;
                break;
            case 60104:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60104;
                break;
            case 60105:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60105;
                break;
            case 60106:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60106;
                break;
            case 60107:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60107;
                break;
            case 60108:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60108;
                break;
            case 60109:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60109;
                break;
            case 60110:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60110;
                break;
            case 60111:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60111;
                break;
            case 60112:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60112;
                break;
            case 60113:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60113;
                break;
            case 60114:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60114;
                break;
            case 60115:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60115;
                break;
            case 60116:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60116;
                break;
            case 60117:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60117;
                break;
            case 60118:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60118;
                break;
            case 60119:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60119;
                break;
            // Four codes, 60120 to 60123, share the message error_60120: the first three labels
            // are empty and fall through to the last one's body. Calling with 60122 therefore
            // returns the same text as 60120. To give one of them its own message, move its label
            // out of this group into a new case with its own assignments.
            case 60120:
            case 60121:
            case 60122:
            case 60123:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60120;
                break;
            // After 60123 the labels jump to 60503, so 60124 through 60502 are handled by the
            // fallback.
            case 60503:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60503;
                break;
            case 60504:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60504;
                break;
            case 60505:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60505;
                break;
            case 60506:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60506;
                break;
            // 60511 to 60514 each have their own field; 60507 to 60510 are unlisted.
            case 60511:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60511;
                break;
            case 60512:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60512;
                break;
            case 60513:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60513;
                break;
            case 60514:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60514;
                break;
            // Six codes, 60515 to 60520, resolve to error_60515 through stacked labels. For
            // example, 60518 enters at its own label, falls through the empty labels after it and
            // gets error_60515.
            case 60515:
            case 60516:
            case 60517:
            case 60518:
            case 60519:
            case 60520:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60515;
                break;
            // 60521 to 60534 return fourteen separate messages, one per code, between two shared
            // groups.
            case 60521:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60521;
                break;
            case 60522:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60522;
                break;
            case 60523:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60523;
                break;
            case 60524:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60524;
                break;
            case 60525:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60525;
                break;
            case 60526:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60526;
                break;
            case 60527:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60527;
                break;
            case 60528:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60528;
                break;
            case 60529:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60529;
                break;
            case 60530:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60530;
                break;
            case 60531:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60531;
                break;
            case 60532:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60532;
                break;
            case 60533:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60533;
                break;
            case 60534:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60534;
                break;
            // 60535 to 60540 likewise share error_60535. The run stops at 60540, so 60541 begins
            // its own group below.
            case 60535:
            case 60536:
            case 60537:
            case 60538:
            case 60539:
            case 60540:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60535;
                break;
            // This group is not contiguous: 60541, 60543, 60544 and 60545 share error_60541, while
            // 60542, which lies between them in value, is a separate case with its own message.
            // Case order does not affect which branch a switch runs, so placing 60542 after the
            // group changes nothing.
            case 60541:
            case 60543:
            case 60544:
            case 60545:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60541;
                break;
            // 60542 keeps a distinct message even though its neighbours on both sides share
            // error_60541.
            case 60542:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60542;
                break;
            // 60551 to 60557 each have a field; the run continues into the shared 60558 group.
            case 60551:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60551;
                break;
            case 60552:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60552;
                break;
            case 60553:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60553;
                break;
            case 60554:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60554;
                break;
            case 60555:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60555;
                break;
            case 60556:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60556;
                break;
            case 60557:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60557;
                break;
            // 60558, 60559 and 60560 all return error_60558.
            case 60558:
            case 60559:
            case 60560:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60558;
                break;
            case 60561:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60561;
                break;
            case 60562:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60562;
                break;
            // 60563 and 60564 share error_60563; the labels then skip 60565 to 60570.
            case 60563:
            case 60564:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60563;
                break;
            // 60571 to 60575 each have a field; 60576 to 60580 are not listed.
            case 60571:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60571;
                break;
            case 60572:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60572;
                break;
            case 60573:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60573;
                break;
            case 60574:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60574;
                break;
            case 60575:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60575;
                break;
            // 60581, 60591 and 60601 are single codes spaced ten apart, each with its own field;
            // the values between them reach the fallback.
            case 60581:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60581;
                break;
            case 60591:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60591;
                break;
            case 60601:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60601;
                break;
            // From 60611 to 60681 the codes come in small clusters, one per ten (60611, 60621,
            // 60631 and so on), and each code in a cluster has its own message.
            case 60611:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60611;
                break;
            case 60612:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60612;
                break;
            case 60621:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60621;
                break;
            case 60622:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60622;
                break;
            case 60623:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60623;
                break;
            case 60631:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60631;
                break;
            case 60632:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60632;
                break;
            case 60641:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60641;
                break;
            case 60642:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60642;
                break;
            case 60643:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60643;
                break;
            case 60644:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60644;
                break;
            case 60645:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60645;
                break;
            case 60651:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60651;
                break;
            case 60652:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60652;
                break;
            case 60661:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60661;
                break;
            case 60662:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60662;
                break;
            case 60663:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60663;
                break;
            case 60664:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60664;
                break;
            case 60665:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60665;
                break;
            case 60666:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60666;
                break;
            case 60671:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60671;
                break;
            case 60672:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60672;
                break;
            case 60673:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60673;
                break;
            case 60674:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60674;
                break;
            case 60675:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60675;
                break;
            case 60676:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60676;
                break;
            case 60677:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60677;
                break;
            case 60681:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60681;
                break;
            // This is the largest shared group. 60682, 60691 to 60696, 60701 to 60704 and 60711
            // make twelve codes, and all of them return error_60682. Codes inside the gaps, such
            // as 60683 or 60705, are not in the group and take the fallback instead.
            case 60682:
            case 60691:
            case 60692:
            case 60693:
            case 60694:
            case 60695:
            case 60696:
            case 60701:
            case 60702:
            case 60703:
            case 60704:
            case 60711:
                resources = context.getResources();
                id = ResourceIds.Strings.error_60682;
                break;
            // 61001 and 61002 are the last five-digit codes with fixed fields.
            case 61001:
                resources = context.getResources();
                id = ResourceIds.Strings.error_61001;
                break;
            case 61002:
                resources = context.getResources();
                id = ResourceIds.Strings.error_61002;
                break;
            // The six-digit codes come in five blocks: 990001 to 990013, 990101 to 990110, 990201
            // to 990208, 990301 to 990314 and 990701 to 990703. Each code in these blocks has its
            // own field.
            case 990001:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990001;
                break;
            case 990002:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990002;
                break;
            case 990003:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990003;
                break;
            case 990004:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990004;
                break;
            case 990005:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990005;
                break;
            case 990006:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990006;
                break;
            case 990007:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990007;
                break;
            case 990008:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990008;
                break;
            case 990009:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990009;
                break;
            case 990010:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990010;
                break;
            case 990011:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990011;
                break;
            case 990012:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990012;
                break;
            case 990013:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990013;
                break;
            // 990101 to 990110 follow, so 990014 to 990100 fall back.
            case 990101:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990101;
                break;
            case 990102:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990102;
                break;
            case 990103:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990103;
                break;
            case 990104:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990104;
                break;
            case 990105:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990105;
                break;
            case 990106:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990106;
                break;
            case 990107:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990107;
                break;
            case 990108:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990108;
                break;
            case 990109:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990109;
                break;
            case 990110:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990110;
                break;
            // 990201 to 990208; 990209 to 990300 are not listed.
            case 990201:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990201;
                break;
            case 990202:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990202;
                break;
            case 990203:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990203;
                break;
            case 990204:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990204;
                break;
            case 990205:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990205;
                break;
            case 990206:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990206;
                break;
            case 990207:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990207;
                break;
            case 990208:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990208;
                break;
            // 990301 to 990314 is the longest of the six-digit runs, at fourteen codes.
            case 990301:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990301;
                break;
            case 990302:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990302;
                break;
            case 990303:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990303;
                break;
            case 990304:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990304;
                break;
            case 990305:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990305;
                break;
            case 990306:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990306;
                break;
            case 990307:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990307;
                break;
            case 990308:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990308;
                break;
            case 990309:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990309;
                break;
            case 990310:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990310;
                break;
            case 990311:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990311;
                break;
            case 990312:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990312;
                break;
            case 990313:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990313;
                break;
            case 990314:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990314;
                break;
            // 990701 to 990703 close the positive labels. Any larger positive code, and any
            // positive code in the gaps, ends in the fallback, because the nested switches below
            // list only negative values.
            case 990701:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990701;
                break;
            case 990702:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990702;
                break;
            case 990703:
                resources = context.getResources();
                id = ResourceIds.Strings.error_990703;
                break;
            // Codes not listed above, including every negative code, continue here. Each nested
            // switch sits in the default branch of the one before it, so the method tries up to
            // seven switches in turn before building a name.
            default:
                // The second switch covers -37 through -1, and each value in that range has its
                // own field; for example, -7 maps to error_n7.
                switch (code) {
                    // Labels here run upward from -37. A value below -37, such as -38, matches
                    // none of them and moves on to the next nested switch.
                    case -37:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n37;
                        break;
                    case -36:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n36;
                        break;
                    case -35:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n35;
                        break;
                    case -34:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n34;
                        break;
                    case -33:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n33;
                        break;
                    case -32:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n32;
                        break;
                    case -31:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n31;
                        break;
                    case -30:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n30;
                        break;
                    case -29:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n29;
                        break;
                    case -28:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n28;
                        break;
                    case -27:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n27;
                        break;
                    case -26:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n26;
                        break;
                    case -25:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n25;
                        break;
                    case -24:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n24;
                        break;
                    case -23:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n23;
                        break;
                    case -22:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n22;
                        break;
                    case -21:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n21;
                        break;
                    case -20:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n20;
                        break;
                    case -19:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n19;
                        break;
                    case -18:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n18;
                        break;
                    case -17:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n17;
                        break;
                    case -16:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n16;
                        break;
                    case -15:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n15;
                        break;
                    case -14:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n14;
                        break;
                    case -13:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n13;
                        break;
                    case -12:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n12;
                        break;
                    case -11:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n11;
                        break;
                    case -10:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n10;
                        break;
                    case -9:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n9;
                        break;
                    case -8:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n8;
                        break;
                    case -7:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n7;
                        break;
                    case -6:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n6;
                        break;
                    case -5:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n5;
                        break;
                    case -4:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n4;
                        break;
                    case -3:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n3;
                        break;
                    case -2:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n2;
                        break;
                    case -1:
                        resources = context.getResources();
                        id = ResourceIds.Strings.error_n1;
                        break;
                    default:
                        // A code reaches this third level only if it is neither an outer label nor
                        // in -37..-1. This switch handles -12051 through -12041, eleven
                        // consecutive codes each with its own field.
                        switch (code) {
                            case -12051:
                                resources = context.getResources();
                                id = ResourceIds.Strings.error_n12051;
                                break;
                            case -12050:
                                resources = context.getResources();
                                id = ResourceIds.Strings.error_n12050;
                                break;
                            case -12049:
                                resources = context.getResources();
                                id = ResourceIds.Strings.error_n12049;
                                break;
                            case -12048:
                                resources = context.getResources();
                                id = ResourceIds.Strings.error_n12048;
                                break;
                            case -12047:
                                resources = context.getResources();
                                id = ResourceIds.Strings.error_n12047;
                                break;
                            case -12046:
                                resources = context.getResources();
                                id = ResourceIds.Strings.error_n12046;
                                break;
                            case -12045:
                                resources = context.getResources();
                                id = ResourceIds.Strings.error_n12045;
                                break;
                            case -12044:
                                resources = context.getResources();
                                id = ResourceIds.Strings.error_n12044;
                                break;
                            case -12043:
                                resources = context.getResources();
                                id = ResourceIds.Strings.error_n12043;
                                break;
                            case -12042:
                                resources = context.getResources();
                                id = ResourceIds.Strings.error_n12042;
                                break;
                            case -12041:
                                resources = context.getResources();
                                id = ResourceIds.Strings.error_n12041;
                                break;
                            default:
                                // -12036 and -12035 are the only labels at this level. -12040 to
                                // -12037 are in no switch, so a code such as -12039 passes through
                                // every level and is looked up by name as daystarDipper_n12039.
                                switch (code) {
                                    case -12036:
                                        resources = context.getResources();
                                        id = ResourceIds.Strings.error_n12036;
                                        break;
                                    case -12035:
                                        resources = context.getResources();
                                        id = ResourceIds.Strings.error_n12035;
                                        break;
                                    default:
                                        // -12025 to -12021 each have a field; -12034 to -12026 are
                                        // not listed at any level.
                                        switch (code) {
                                            case -12025:
                                                resources = context.getResources();
                                                id = ResourceIds.Strings.error_n12025;
                                                break;
                                            case -12024:
                                                resources = context.getResources();
                                                id = ResourceIds.Strings.error_n12024;
                                                break;
                                            case -12023:
                                                resources = context.getResources();
                                                id = ResourceIds.Strings.error_n12023;
                                                break;
                                            case -12022:
                                                resources = context.getResources();
                                                id = ResourceIds.Strings.error_n12022;
                                                break;
                                            case -12021:
                                                resources = context.getResources();
                                                id = ResourceIds.Strings.error_n12021;
                                                break;
                                            default:
                                                // -12017 to -12003 are listed one by one; -12020 to
                                                // -12018 are not.
                                                switch (code) {
                                                    case -12017:
                                                        resources = context.getResources();
                                                        id = ResourceIds.Strings.error_n12017;
                                                        break;
                                                    case -12016:
                                                        resources = context.getResources();
                                                        id = ResourceIds.Strings.error_n12016;
                                                        break;
                                                    case -12015:
                                                        resources = context.getResources();
                                                        id = ResourceIds.Strings.error_n12015;
                                                        break;
                                                    case -12014:
                                                        resources = context.getResources();
                                                        id = ResourceIds.Strings.error_n12014;
                                                        break;
                                                    case -12013:
                                                        resources = context.getResources();
                                                        id = ResourceIds.Strings.error_n12013;
                                                        break;
                                                    case -12012:
                                                        resources = context.getResources();
                                                        id = ResourceIds.Strings.error_n12012;
                                                        break;
                                                    case -12011:
                                                        resources = context.getResources();
                                                        id = ResourceIds.Strings.error_n12011;
                                                        break;
                                                    case -12010:
                                                        resources = context.getResources();
                                                        id = ResourceIds.Strings.error_n12010;
                                                        break;
                                                    case -12009:
                                                        resources = context.getResources();
                                                        id = ResourceIds.Strings.error_n12009;
                                                        break;
                                                    case -12008:
                                                        resources = context.getResources();
                                                        id = ResourceIds.Strings.error_n12008;
                                                        break;
                                                    case -12007:
                                                        resources = context.getResources();
                                                        id = ResourceIds.Strings.error_n12007;
                                                        break;
                                                    case -12006:
                                                        resources = context.getResources();
                                                        id = ResourceIds.Strings.error_n12006;
                                                        break;
                                                    case -12005:
                                                        resources = context.getResources();
                                                        id = ResourceIds.Strings.error_n12005;
                                                        break;
                                                    case -12004:
                                                        resources = context.getResources();
                                                        id = ResourceIds.Strings.error_n12004;
                                                        break;
                                                    case -12003:
                                                        resources = context.getResources();
                                                        id = ResourceIds.Strings.error_n12003;
                                                        break;
                                                    default:
                                                        // The last nested switch pairs -12001 with the run
                                                        // -10006 to -10000. -12002, for instance, appears in
                                                        // no switch and reaches the fallback below.
                                                        switch (code) {
                                                            case -12001:
                                                                resources = context.getResources();
                                                                id = ResourceIds.Strings.error_n12001;
                                                                break;
                                                            case -10006:
                                                                resources = context.getResources();
                                                                id = ResourceIds.Strings.error_n10006;
                                                                break;
                                                            case -10005:
                                                                resources = context.getResources();
                                                                id = ResourceIds.Strings.error_n10005;
                                                                break;
                                                            case -10004:
                                                                resources = context.getResources();
                                                                id = ResourceIds.Strings.error_n10004;
                                                                break;
                                                            case -10003:
                                                                resources = context.getResources();
                                                                id = ResourceIds.Strings.error_n10003;
                                                                break;
                                                            case -10002:
                                                                resources = context.getResources();
                                                                id = ResourceIds.Strings.error_n10002;
                                                                break;
                                                            case -10001:
                                                                resources = context.getResources();
                                                                id = ResourceIds.Strings.error_n10001;
                                                                break;
                                                            // -10000 closes the run. Values from -9999 to -38,
                                                            // such as -500, match no label at any level and take
                                                            // the fallback.
                                                            case -10000:
                                                                resources = context.getResources();
                                                                id = ResourceIds.Strings.error_n10000;
                                                                break;
                                                            // This branch is reached only when none of the seven
                                                            // switches matched. The cases above name their field
                                                            // at compile time; this branch instead builds a
                                                            // resource name from the code and resolves it with
                                                            // getIdentifier at run time. A string entry with the
                                                            // matching name therefore supplies the message
                                                            // without a change to this method.
                                                            default:
                                                                // Unlisted codes fall back to a string resource looked up by name
                                                                String key;
                                                                // The sign decides the form of the name.
                                                                // Non-negative codes become daystarDipper_ followed
                                                                // by the digits, and negative codes become
                                                                // daystarDipper_n followed by the digits of the
                                                                // absolute value. For example, 42 gives
                                                                // daystarDipper_42 and -12039 gives
                                                                // daystarDipper_n12039.
                                                                if (code >= 0) {
                                                                    // Locale.ROOT stops %d from using the digit
                                                                    // characters of the default locale; under a locale
                                                                    // with other digits, the built name would not match
                                                                    // the resource entry. The explicit Object array is
                                                                    // the varargs array spelled out and works the same
                                                                    // as passing code directly.
                                                                    key = String.format(Locale.ROOT, "daystarDipper_%d", new Object[]{code});
                                                                } else {
                                                                    // Math.abs(error) is the same number as
                                                                    // Math.abs(code). For Integer.MIN_VALUE, Math.abs
                                                                    // returns the value unchanged because its positive
                                                                    // counterpart does not fit in an int, so that single
                                                                    // input yields daystarDipper_n-2147483648.
                                                                    key = String.format(Locale.ROOT, "daystarDipper_n%d", new Object[]{Math.abs(error)});
                                                                }
                                                                // lookupStringId searches the context's package for
                                                                // a string entry with this name. An id found this
                                                                // way is used below in the same way as the fixed ids
                                                                // from the case labels.
                                                                id = lookupStringId(context, key);
                                                                // 0 is the result when no entry has that name, so it
                                                                // serves as the not-found signal.
                                                                if (id == 0) {
                                                                    // A code with neither a case label nor a matching
                                                                    // resource name gives an empty string, not an
                                                                    // exception or null. Callers that need visible text
                                                                    // must check for "".
                                                                    return "";
                                                                }
                                                                // resources is assigned only after the lookup
                                                                // succeeds. On the early return above it stays
                                                                // unassigned, which Java allows because that path
                                                                // never reaches the getString call.
                                                                resources = context.getResources();
                                                                // break leaves only the innermost switch. No
                                                                // statement follows any of the nested switches, so
                                                                // control falls straight out to the final return.
                                                                break;
                                                        }
                                                }
                                        }
                                }
                        }
                }
        }
        // Every path that gets here has set id from either a ResourceIds.Strings field or a
        // non-zero lookup result. getString returns the text the resources hold for the context's
        // current configuration, and throws Resources.NotFoundException if id names no string
        // resource.
        return resources.getString(id);
    }
}
