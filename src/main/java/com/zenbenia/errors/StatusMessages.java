/*
 * Turns integer status and error codes into user-facing text kept in the app's string resources.
 * One static lookup takes a Context and a code, picks the matching string resource ID with a
 * switch, and resolves it through that Context's Resources. The text returned therefore follows
 * whatever configuration, such as locale, the passed Context carries. Nothing is stored between
 * calls, so calls need no order and repeated calls with the same inputs repeat the same lookup.
 * Codes with no case yield an empty string instead of null.
 */
package com.zenbenia.errors;

import android.content.Context;

import com.talsaza.femas.estar.R;

/**
 * Holds no fields and exposes a single static method, so callers use it without creating an
 * instance. The class is package-private, so only code inside com.zenbenia.errors can call it. The
 * string IDs come from the R class of com.talsaza.femas.estar, not from this package.
 */
class StatusMessages {

    /**
     * Context must be non-null for every mapped code, because each of those branches calls
     * getResources() on it. A null Context with an unmapped code still returns the empty string,
     * since the default branch never touches the Context. Each call does a fresh resource lookup
     * and caches nothing. The result is never null: a mapped code gives the resource text, and
     * anything else gives "".
     */
    static String getStatusText(Context context, int status) {
        // Java matches case labels by value, not by their position in the source, so the order of
        // the labels below never changes a result. The compiler rejects duplicate labels, so each
        // code maps to at most one resource. To add a code, add one case here. An existing label
        // cannot be reused for a second message.
        switch (status) {
            // Codes 0 through 7 map one-to-one onto OrderStatus_0 to OrderStatus_7. For example,
            // status 3 takes this path to R.string.OrderStatus_3, and status 7 reaches
            // R.string.OrderStatus_7.
            case 0:
                return context.getResources().getString(R.string.OrderStatus_0);
            case 1:
                return context.getResources().getString(R.string.OrderStatus_1);
            case 2:
                return context.getResources().getString(R.string.OrderStatus_2);
            case 3:
                return context.getResources().getString(R.string.OrderStatus_3);
            case 4:
                return context.getResources().getString(R.string.OrderStatus_4);
            case 5:
                return context.getResources().getString(R.string.OrderStatus_5);
            case 6:
                return context.getResources().getString(R.string.OrderStatus_6);
            case 7:
                return context.getResources().getString(R.string.OrderStatus_7);

            // Only two negative codes have cases: -1 resolves to OrderStatus_J and -2 to
            // OrderStatus_K. Any other negative value, such as -3, finds no label and falls to the
            // default, returning "".
            case -1:
                return context.getResources().getString(R.string.OrderStatus_J);
            case -2:
                return context.getResources().getString(R.string.OrderStatus_K);

            // Codes 8 through 30 form one unbroken run. Every resource in it has the LOGIN_
            // prefix, so no integer in that range falls through to the default.
            case 8:
                return context.getResources().getString(R.string.LOGIN_ENABLE_HOST_FORMAT_ERROR);
            case 9:
                return context.getResources().getString(R.string.LOGIN_WRONG_PARAM);
            case 10:
                return context.getResources().getString(R.string.LOGIN_GATEWAY_SITE_ERROR);
            case 11:
                return context.getResources().getString(R.string.LOGIN_CNT_OVER_LIMIT);
            case 12:
                return context.getResources().getString(R.string.LOGIN_HOST_DISABLE);
            case 13:
                return context.getResources().getString(R.string.LOGIN_HOST_UNSTART);
            case 14:
                return context.getResources().getString(R.string.LOGIN_HOST_UNONLINE);
            case 15:
                return context.getResources().getString(R.string.LOGIN_GATEWAY_UNSTART);
            case 16:
                return context.getResources().getString(R.string.LOGIN_GATEWAY_UNONLINE);
            case 17:
                return context.getResources().getString(R.string.LOGIN_INVALID_LOGIN);
            case 18:
                return context.getResources().getString(R.string.LOGIN_REENTRANT);
            case 19:
                return context.getResources().getString(R.string.LOGIN_CLIENT_NO_AUTHORIZE);
            case 20:
                return context.getResources().getString(R.string.LOGIN_INIT_ENV_ERROR);
            case 21:
                return context.getResources().getString(R.string.LOGIN_VERSION_ERROR);
            case 22:
                return context.getResources().getString(R.string.LOGIN_WRONG_CA_PATH);
            case 23:
                return context.getResources().getString(R.string.LOGIN_AUTHORIZE_FILE_ERROR);
            case 24:
                return context.getResources().getString(R.string.LOGIN_WRONG_CA_FILE_PASSWORD);
            case 25:
                return context.getResources().getString(R.string.LOGIN_CA_HAVEEXPIRED);
            case 26:
                return context.getResources().getString(R.string.LOGIN_CA_NOTVALIDYET);
            case 27:
                return context.getResources().getString(R.string.LOGIN_CA_SIGNERROR);
            case 28:
                return context.getResources().getString(R.string.LOGIN_AUTHSERVER_UNSTART);
            case 29:
                return context.getResources().getString(R.string.LOGIN_AUTHSERVER_UNONLINE);
            case 30:
                return context.getResources().getString(R.string.LOGIN_GET_AUTHServer_ERROR);
            // Codes 31 through 52 map to QUOTE_ resources. They do not sit at a fixed offset from
            // their LOGIN_ namesakes. QUOTE_ENABLE_HOST_FORMAT_ERROR is 31, which is 23 above
            // LOGIN's 8. QUOTE_HOST_DISABLE is 34, only 22 above LOGIN's 12. QUOTE_CNT_OVER_LIMIT
            // is 39, 28 above LOGIN's 11. A matching message must therefore be looked up case by
            // case rather than computed from the LOGIN_ code.
            case 31:
                return context.getResources().getString(R.string.QUOTE_ENABLE_HOST_FORMAT_ERROR);
            case 32:
                return context.getResources().getString(R.string.QUOTE_WRONG_PARAM);
            case 33:
                return context.getResources().getString(R.string.QUOTE_GATEWAY_SITE_ERROR);
            case 34:
                return context.getResources().getString(R.string.QUOTE_HOST_DISABLE);
            case 35:
                return context.getResources().getString(R.string.QUOTE_HOST_UNSTART);
            case 36:
                return context.getResources().getString(R.string.QUOTE_HOST_UNONLINE);
            case 37:
                return context.getResources().getString(R.string.QUOTE_GATEWAY_UNSTART);
            case 38:
                return context.getResources().getString(R.string.QUOTE_GATEWAY_UNONLINE);
            case 39:
                return context.getResources().getString(R.string.QUOTE_CNT_OVER_LIMIT);
            case 40:
                return context.getResources().getString(R.string.QUOTE_REENTRANT);
            case 41:
                return context.getResources().getString(R.string.QUOTE_CLIENT_NO_AUTHORIZE);
            case 42:
                return context.getResources().getString(R.string.QUOTE_INIT_ENV_ERROR);
            case 43:
                return context.getResources().getString(R.string.QUOTE_VERSION_ERROR);
            case 44:
                return context.getResources().getString(R.string.QUOTE_WRONG_CA_PATH);
            case 45:
                return context.getResources().getString(R.string.QUOTE_AUTHORIZATION_FILE_ERROR);
            case 46:
                return context.getResources().getString(R.string.QUOTE_WRONG_CA_FILE_PASSWORD);
            case 47:
                return context.getResources().getString(R.string.QUOTE_CA_HAVEEXPIRED);
            case 48:
                return context.getResources().getString(R.string.QUOTE_CA_NOTVALIDYET);
            case 49:
                return context.getResources().getString(R.string.QUOTE_CA_SIGNERROR);
            case 50:
                return context.getResources().getString(R.string.QUOTE_AUTHSERVER_UNSTART);
            case 51:
                return context.getResources().getString(R.string.QUOTE_AUTHSERVER_UNONLINE);
            case 52:
                return context.getResources().getString(R.string.QUOTE_GET_AUTHServer_ERROR);
            // Codes 53 to 55 use SEARCH_ resources, while 56 goes back to a QUOTE_ name. These
            // four close the run of prefix-grouped blocks that began at 8.
            case 53:
                return context.getResources().getString(R.string.SEARCH_CONTRACT_NO_ERROR);
            case 54:
                return context.getResources().getString(R.string.SEARCH_VERSION_CONTRACT_NO_ERROR);
            case 55:
                return context.getResources().getString(R.string.SEARCH_CONTRACT_NO_ENOUGH);
            case 56:
                return context.getResources().getString(R.string.QUOTE_DATA_DICTIONARY_PATH_NULL);
            // Some codes, 57 to 60 here and later 64, 65, 66, 77 and 86, point to resources named
            // ERROR_ followed by that same number. Their text lives only in the resource files, so
            // it cannot be read from this switch.
            case 57:
                return context.getResources().getString(R.string.ERROR_57);
            case 58:
                return context.getResources().getString(R.string.ERROR_58);
            case 59:
                return context.getResources().getString(R.string.ERROR_59);
            case 60:
                return context.getResources().getString(R.string.ERROR_60);
            case 61:
                return context.getResources().getString(R.string.PASSWORD_ERROR);
            case 62:
                return context.getResources().getString(R.string.LOGIN_AUTHCODE_EXPIRE);
            case 63:
                return context.getResources().getString(R.string.LOGIN_AUTHCODE_ERROR);
            case 64:
                return context.getResources().getString(R.string.ERROR_64);
            case 65:
                return context.getResources().getString(R.string.ERROR_65);
            case 66:
                return context.getResources().getString(R.string.ERROR_66);
            // Code 67 uses RELOGIN2 and code 76 further down uses RELOGIN. These are two separate
            // resources, so swapping the two codes would change the text shown.
            case 67:
                return context.getResources().getString(R.string.RELOGIN2);
            case 68:
                return context.getResources().getString(R.string.MSG_BEYOND_TRIAL_PERIOD);
            case 69:
                return context.getResources().getString(R.string.MSG_FORBIDDEN_LOGIN);
            case 70:
                return context.getResources().getString(R.string.RMS_INIT_ERROR);
            case 71:
                return context.getResources().getString(R.string.FILE_NOT_DOWNLOADED);
            case 72:
                return context.getResources().getString(R.string.NETWORK_NOT_REACHABLE);
            case 73:
                return context.getResources().getString(R.string.NETWORK_UNSTABLE);
            case 74:
                return context.getResources().getString(R.string.MSG_LOGOUT);
            case 75:
                return context.getResources().getString(R.string.MSG_ACCOUNT_PASSWORD_OR_AUTHCODE_ERROR);
            case 76:
                return context.getResources().getString(R.string.RELOGIN);
            case 77:
                return context.getResources().getString(R.string.ERROR_77);
            case 78:
                return context.getResources().getString(R.string.MSG_OVER_NETWORK_FLOW);
            case 79:
                return context.getResources().getString(R.string.MSG_FORBID_LOGIN_IP);
            case 80:
                return context.getResources().getString(R.string.MSG_FORBID_LOGIN_MAC);
            case 81:
                return context.getResources().getString(R.string.MSG_BEYOND_MAX_ACCOUNT_NUM);
            case 82:
                return context.getResources().getString(R.string.MSG_ACCOUNT_CANNOT_USE);
            // Codes 83 to 99 run without gaps. Most use LICENSE_ names, but 84, 85, 87 and 93 fall
            // between them with other names. For example, 93 gives ENCODE_ERROR even though both
            // of its neighbours are LICENSE_ entries.
            case 83:
                return context.getResources().getString(R.string.INVALID_LICENSE);
            case 84:
                return context.getResources().getString(R.string.MSG_ACCOUNT_NOT_EXIST);
            case 85:
                return context.getResources().getString(R.string.ACCOUNT_LOCK);
            case 86:
                return context.getResources().getString(R.string.ERROR_86);
            case 87:
                return context.getResources().getString(R.string.FREQUENCY_TOO_HIGH);
            case 88:
                return context.getResources().getString(R.string.LICENSE_NET_ERROR);
            case 89:
                return context.getResources().getString(R.string.LICENSE_USER_MANAGER_UNONLINE);
            case 90:
                return context.getResources().getString(R.string.LICENSE_DB_UNONLINE);
            case 91:
                return context.getResources().getString(R.string.LICENSE_VERIFY_PASSWORD_ERROR);
            case 92:
                return context.getResources().getString(R.string.LICENSE_EX);
            case 93:
                return context.getResources().getString(R.string.ENCODE_ERROR);
            case 94:
                return context.getResources().getString(R.string.LICENSE_REPEATED_REQUEST);
            case 95:
                return context.getResources().getString(R.string.LICENSE_INVALID_IP);
            case 96:
                return context.getResources().getString(R.string.LICENSE_TOKEN_UNSTART);
            case 97:
                return context.getResources().getString(R.string.LICENSE_TOKEN_SESSION_OVERDUE);
            case 98:
                return context.getResources().getString(R.string.LICENSE_TOKEN_SESSION_INVALID);
            case 99:
                return context.getResources().getString(R.string.LICENSE_TOKEN_INVALID);
            // Codes 100 to 105 each map to a resource with a different prefix, so no shared group
            // name covers this stretch.
            case 100:
                return context.getResources().getString(R.string.SCHEDULE_HOST_NOT_INIT);
            case 101:
                return context.getResources().getString(R.string.LOGIN_ENV_NOT_INIT);
            case 102:
                return context.getResources().getString(R.string.INVALID_PARAM);
            case 103:
                return context.getResources().getString(R.string.NOT_LOGIN_SUCCESS);
            case 104:
                return context.getResources().getString(R.string.PRODUCT_NOT_SUPPORT_TAPER);
            case 105:
                return context.getResources().getString(R.string.PRODUCT_NOT_ALLOW_SELF_CLOSE);
            // Codes 106 through 127 map to TRADE_ resources, and their order differs from both the
            // LOGIN_ and QUOTE_ runs. TRADE_ENABLE_HOST_FORMAT_ERROR is 117, not the first of the
            // run as its LOGIN_ and QUOTE_ counterparts are. So, like the QUOTE_ block, a TRADE_
            // code cannot be derived from a LOGIN_ code.
            case 106:
                return context.getResources().getString(R.string.TRADE_WRONG_PARAM);
            case 107:
                return context.getResources().getString(R.string.TRADE_GATEWAY_SITE_ERROR);
            case 108:
                return context.getResources().getString(R.string.TRADE_HOST_DISABLE);
            case 109:
                return context.getResources().getString(R.string.TRADE_HOST_UNSTART);
            case 110:
                return context.getResources().getString(R.string.TRADE_HOST_UNONLINE);
            case 111:
                return context.getResources().getString(R.string.TRADE_GATEWAY_UNSTART);
            case 112:
                return context.getResources().getString(R.string.TRADE_GATEWAY_UNONLINE);
            case 113:
                return context.getResources().getString(R.string.TRADE_CNT_OVER_LIMIT);
            case 114:
                return context.getResources().getString(R.string.TRADE_LOGIN);
            case 115:
                return context.getResources().getString(R.string.TRADE_VERSION_ERROR);
            case 116:
                return context.getResources().getString(R.string.TRADE_TRUST_STATE_ERROR);
            case 117:
                return context.getResources().getString(R.string.TRADE_ENABLE_HOST_FORMAT_ERROR);
            case 118:
                return context.getResources().getString(R.string.TRADE_WRONG_CA_PATH);
            case 119:
                return context.getResources().getString(R.string.TRADE_AUTHORIZATION_FILE_ERROR);
            case 120:
                return context.getResources().getString(R.string.TRADE_WRONG_CA_FILE_PASSWORD);
            case 121:
                return context.getResources().getString(R.string.TRADE_CA_HAVEEXPIRED);
            case 122:
                return context.getResources().getString(R.string.TRADE_CA_NOTVALIDYET);
            case 123:
                return context.getResources().getString(R.string.TRADE_CA_SIGNERROR);
            case 124:
                return context.getResources().getString(R.string.TRADE_AUTHSERVER_UNSTART);
            case 125:
                return context.getResources().getString(R.string.TRADE_AUTHSERVER_UNONLINE);
            case 126:
                return context.getResources().getString(R.string.TRADE_GET_AUTHSERVERS_ERROR);
            case 127:
                return context.getResources().getString(R.string.TRADE_PARAMETER_INVALID);
            // Codes 128 and 129 close the unbroken run that starts at 0. Every value from 130
            // through 1999 has no case and returns "". For example, status 130 yields the empty
            // string, while 129 gives ORDER_SEND_FAIL_FOR_CPU_OVERUSED_INFORM.
            case 128:
                return context.getResources().getString(R.string.ORDER_SEND_FAIL_FOR_CPU_OVERUSED);
            case 129:
                return context.getResources().getString(R.string.ORDER_SEND_FAIL_FOR_CPU_OVERUSED_INFORM);

            // The 2000 group is sparse: it has cases for 2000, 2001, 2004 to 2009 and 2011 to
            // 2015. The values 2002, 2003 and 2010 reach the default and return "".
            case 2000:
                return context.getResources().getString(R.string.REQ_QRY_QUOTE_FAIL);
            case 2001:
                return context.getResources().getString(R.string.MSG_QUOTE_QUALITY_LOW);
            // Codes 3001 and 3002 sit between 2001 and 2004 in the source, but because matching is
            // by value they behave exactly as if listed with the other 3000 codes. For example,
            // 3002 still resolves to REQ_ORDER_AMEND_FAIL.
            case 3001:
                return context.getResources().getString(R.string.REQ_ORDER_INSERT_FAIL);
            case 3002:
                return context.getResources().getString(R.string.REQ_ORDER_AMEND_FAIL);
            case 2004:
                return context.getResources().getString(R.string.UNSUB_QUOTE_FAIL_SRC);
            case 2005:
                return context.getResources().getString(R.string.MSG_QUOTE_SRC_FAIL_SWITCH);
            case 2006:
                return context.getResources().getString(R.string.SUB_PARAM_EXCEED);
            case 2007:
                return context.getResources().getString(R.string.SUB_PARAM_INVALID_CONTRACT);
            case 2008:
                return context.getResources().getString(R.string.SUB_QUOTE_SRC_ALREADY_EXISTS);
            case 2009:
                return context.getResources().getString(R.string.UNSUB_QUOTE_NOT_EXISTS);
            case 2011:
                return context.getResources().getString(R.string.NO_QUOTE_RIGHT);
            case 2012:
                return context.getResources().getString(R.string.SUB_QUOTE_CONNECTION_ERROR);
            case 2013:
                return context.getResources().getString(R.string.SUB_QUOTE_REQUEST_ERROR);
            case 2014:
                return context.getResources().getString(R.string.MSG_QUOTE_SRC_UNSTART);
            case 2015:
                return context.getResources().getString(R.string.ORDER_LOCAL_SAME);
            // The 3000 group skips many values. The codes 3003, 3004, 3008, 3012 to 3016, 3018,
            // 3024, 3025, 3027 to 3029 and 3031 to 3034 have no case and return "". Only the
            // listed values from 3005 to 3038 resolve to text.
            case 3005:
                return context.getResources().getString(R.string.ORDER_NOT_FIND);
            case 3006:
                return context.getResources().getString(R.string.ORDER_NOT_USERS);
            case 3007:
                return context.getResources().getString(R.string.ORDER_STATUS_WRONG);
            case 3009:
                return context.getResources().getString(R.string.ORDER_FORID_INSERT);
            case 3010:
                return context.getResources().getString(R.string.ORDER_FORID_AMEND);
            case 3011:
                return context.getResources().getString(R.string.ORDER_NULL);
            case 3017:
                return context.getResources().getString(R.string.CONTRACT_CODE_NOT_FIND);
            case 3019:
                return context.getResources().getString(R.string.PRICE_NOT_CHANGE);
            case 3020:
                return context.getResources().getString(R.string.QTY_NOT_CHANGE);
            case 3021:
                return context.getResources().getString(R.string.OVER_MAX_ORDER_QTY);
            case 3022:
                return context.getResources().getString(R.string.OVER_MAX_BUY_QTY);
            case 3023:
                return context.getResources().getString(R.string.OVER_MAX_SELL_QTY);
            case 3026:
                return context.getResources().getString(R.string.ACTION_USER_NOT_FIND);
            case 3030:
                return context.getResources().getString(R.string.ACCOUNT_NULL);
            // Codes 3035 through 3038 are the only CONDITION_ORDER_ entries, and 3038 is the
            // highest code in the 3000 group. Anything from 3039 to 4095 returns "".
            case 3035:
                return context.getResources().getString(R.string.CONDITION_ORDER_FAIL_USER_FORBIDDEN);
            case 3036:
                return context.getResources().getString(R.string.CONDITION_ORDER_FAIL_SYSTEM_FORBIDDEN);
            case 3037:
                return context.getResources().getString(R.string.CONDITION_ORDER_FAIL_PARAM);
            case 3038:
                return context.getResources().getString(R.string.CONDITION_ORDER_TIME_OUT);
            // Only three codes, 4096 to 4098, map to DB_ resources. Values between 4099 and 8192
            // have no case.
            case 4096:
                return context.getResources().getString(R.string.DB_CONNECT_ERROR);
            case 4097:
                return context.getResources().getString(R.string.DB_EXCUTE_ERROR);
            case 4098:
                return context.getResources().getString(R.string.DB_PORT_ERROR);
            // Codes 8193 to 8195 share the WIND_LOGIN_FAIL prefix, with 8193 giving the plain form
            // and the next two giving variants. Values above 8195 and below 990001 all return "".
            case 8193:
                return context.getResources().getString(R.string.WIND_LOGIN_FAIL);
            case 8194:
                return context.getResources().getString(R.string.WIND_LOGIN_FAIL_LOGIN_PWD);
            case 8195:
                return context.getResources().getString(R.string.WIND_LOGIN_FAIL_RMS);
            // This group starts with 990001 mapping to SUCCEED. The method therefore returns text
            // for success codes as well as failures, so a non-empty result does not by itself mean
            // something went wrong.
            case 990001:
                return context.getResources().getString(R.string.SUCCEED);
            case 990002:
                return context.getResources().getString(R.string.SERVICE_END_RETURN);
            case 990003:
                return context.getResources().getString(R.string.ERROR_ENCODING_RETURN);
            case 990004:
                return context.getResources().getString(R.string.ERROR_DECODING_RETURN);
            case 990005:
                return context.getResources().getString(R.string.SYSTEM_ERROR_RETURN);
            case 990006:
                return context.getResources().getString(R.string.PARAMETER_CHECKING_ERROR_RETURN);
            case 990007:
                return context.getResources().getString(R.string.CHANNEL_CHECKING_ERROR_RETURN);
            case 990008:
                return context.getResources().getString(R.string.TOPIC_CHECKING_ERROR_RETURN);
            case 990009:
                return context.getResources().getString(R.string.TOKEN_CHECKING_ERROR_RETURN);
            case 990010:
                return context.getResources().getString(R.string.SOCKET_CHECKING_ERROR_RETURN);
            case 990011:
                return context.getResources().getString(R.string.RESTARTING);
            case 990012:
                return context.getResources().getString(R.string.RESTART_COMPLETE);
            case 990013:
                return context.getResources().getString(R.string.SHUTTING_DOWN);
            // Codes 990101 to 990110 form one unbroken block that mixes success resources, such as
            // QUERY_SUCCESS and KEEP_ALIVE_SUCCESS, with error ones, such as GENERAL_ERROR and
            // KEEP_ALIVE_ERROR.
            case 990101:
                return context.getResources().getString(R.string.QUERY_SUCCESS);
            case 990102:
                return context.getResources().getString(R.string.SUBSCRIBE_SUCCESS);
            case 990103:
                return context.getResources().getString(R.string.GENERAL_ERROR);
            case 990104:
                return context.getResources().getString(R.string.NO_QUOTE_OUTPUT);
            case 990105:
                return context.getResources().getString(R.string.UNSUBSCRIBE_SUCCESS);
            case 990106:
                return context.getResources().getString(R.string.IN_STOPPING_STATUS_NO_SERVICES);
            case 990107:
                return context.getResources().getString(R.string.KEEP_ALIVE_SUCCESS);
            case 990108:
                return context.getResources().getString(R.string.TOKEN_SUCCESS);
            case 990109:
                return context.getResources().getString(R.string.TOKEN_IN_USE);
            case 990110:
                return context.getResources().getString(R.string.KEEP_ALIVE_ERROR);
            // Codes 990201 through 990210 form the next unbroken block. The values between the
            // blocks, such as 990014 to 990100 and 990111 to 990200, return "".
            case 990201:
                return context.getResources().getString(R.string.QUERY_SUCCESS_NO_DATA);
            case 990202:
                return context.getResources().getString(R.string.QUERY_SUCCESS_REACH_MAX_SIZE);
            case 990203:
                return context.getResources().getString(R.string.SUBSCRIBED);
            case 990204:
                return context.getResources().getString(R.string.UNSUBSCRIBED);
            case 990205:
                return context.getResources().getString(R.string.RESTART_ERROR_NO_PROCESS);
            case 990206:
                return context.getResources().getString(R.string.GENERAL_ERROR_LOGIN_FAIL);
            case 990207:
                return context.getResources().getString(R.string.QS_LOGIN_SUCCESS_BUT_MORE_THAN_MAX_CONNECTIONS);
            case 990208:
                return context.getResources().getString(R.string.SOURCE_UNAVAILABLE);
            case 990209:
                return context.getResources().getString(R.string.CONNECTION_UNAVAILABLE);
            case 990210:
                return context.getResources().getString(R.string.QS_ALL_SOURCE_BEEN_DEACTIVATED);
            // Codes 990301 through 990314 all map to SUB_DATA_ resources. Codes 990315 up to
            // 999998 have no case.
            case 990301:
                return context.getResources().getString(R.string.SUB_DATA_NO_QUALITY);
            case 990302:
                return context.getResources().getString(R.string.SUB_DATA_SOURCE_TEMP_OFF);
            case 990303:
                return context.getResources().getString(R.string.SUB_DATA_SOURCE_SWITCH);
            case 990304:
                return context.getResources().getString(R.string.SUB_DATA_ENV_ERROR);
            case 990305:
                return context.getResources().getString(R.string.SUB_DATA_PARAM_ERROR);
            case 990306:
                return context.getResources().getString(R.string.SUB_DATA_EXCHANGE_TIME_NULL);
            case 990307:
                return context.getResources().getString(R.string.SUB_DATA_INVALID_CONTRACT);
            case 990308:
                return context.getResources().getString(R.string.SUB_DATA_NET_CONNECTION_ERROR);
            case 990309:
                return context.getResources().getString(R.string.SUB_DATA_BEFORE_CONNECTION_ERROR);
            case 990310:
                return context.getResources().getString(R.string.SUB_DATA_SUB_DATA_SOURCE_UNAVAILABLE);
            case 990311:
                return context.getResources().getString(R.string.SUB_DATA_TEST_DATA_SOURCE_UNAVAILABLE);
            case 990312:
                return context.getResources().getString(R.string.SUB_DATA_TEST_DATA_SUB_CONNECTION_UNAVAILABLE);
            case 990313:
                return context.getResources().getString(R.string.SUB_DATA_TEST_DATA_DOWNLOAD_CONNECTION_UNAVAILABLE);
            case 990314:
                return context.getResources().getString(R.string.SUB_DATA_NOT_INIT);
            // 999999 is the only code above 990314 and the largest value with a case. It maps to
            // SUB_DATA_OTHER_ERROR, which ties it by name to the 990301 group rather than serving
            // as the fallback for unknown codes.
            case 999999:
                return context.getResources().getString(R.string.SUB_DATA_OTHER_ERROR);
            // Any code without a label lands here, including other negatives, the gaps between
            // groups and values above 999999. It returns the empty string, never null, so callers
            // can concatenate or display the result without a null check. This branch reads no
            // resource, so it costs nothing and works even when the Context is null.
            default:
                return "";
        }
    }
}
