/*
 * Maps an integer error code to text held in Android string resources, as one stateless lookup.
 * The single method picks a resource id through a switch over fixed code values and only then
 * resolves that id through the given Context, so the Context is touched only after a code has
 * matched. Codes without a case return an empty string before any resource access. The class is
 * package-private and the method static, so only code in com.zenbenia.errors can call it, and no
 * instance, setup call or call order is needed.
 */
package com.zenbenia.errors;

import android.content.Context;

import com.talsaza.femas.estar.R;

/**
 * Holds no fields and no cached strings, so concurrent calls share nothing here, and each call
 * does a fresh lookup. Adding a code means adding a case label below and a string of that name in
 * the resource set the imported R class is generated from, because a reference to an R.string
 * field that does not exist fails to compile.
 */
class MessageResources {

    /**
     * Returns the localized message for the given error code, or an empty string
     * when the code has no message.
     */
    static String loadMessage(Context context, int code) {
        // Declared without a value: every case assigns it before its break, and default returns
        // instead of falling out of the switch, so Java's definite-assignment check guarantees it
        // is set at the final return. A new case that forgets the assignment, or a default changed
        // to break instead of return, fails to compile rather than returning a wrong id.
        int resId;

        // Matching is by exact value only, with no ranges and no shared labels, so one code
        // selects exactly one id. Case order has no effect on the result, and Java rejects a
        // duplicate label at compile time, so the same code cannot map to two messages. Example:
        // loadMessage(ctx, 1019) matches the 1019 label, sets resId to R.string.err_msg_timeout,
        // leaves the switch at its break, and returns that string from the Context.
        switch (code) {
            // Code 0 has its own case and resolves a resource like any other mapped code, so an
            // empty result never stands for code 0; empty only means the code had no label.
            case 0:
                resId = R.string.err_msg_no_err;
                // Each break ends the switch with resId set. Removing one would let control fall
                // into the next case, which overwrites resId, so the earlier code would silently
                // show the next code's message, and no compile error would warn about it.
                break;
            case 1:
                resId = R.string.err_msg_network_err;
                break;
            case 2:
                resId = R.string.err_msg_other;
                break;
            case 3:
                resId = R.string.err_msg_running_err;
                break;
            case 4:
                resId = R.string.err_msg_reponse_null;
                break;
            case 5:
                resId = R.string.err_msg_busining_err;
                break;
            case 6:
                resId = R.string.err_msg_remote_empty;
                break;
            case 7:
                resId = R.string.err_msg_close;
                break;
            // From 8 through 94 each code has a resource named only by its number, so the id name
            // gives no hint of the text, and the wording has to be read or changed in the string
            // resources. The block from 0 to 94 has no holes, so 95 is the first positive value
            // that reaches default and returns an empty string.
            case 8:
                resId = R.string.err_msg_code_8;
                break;
            case 9:
                resId = R.string.err_msg_code_9;
                break;
            case 10:
                resId = R.string.err_msg_code_10;
                break;
            case 11:
                resId = R.string.err_msg_code_11;
                break;
            case 12:
                resId = R.string.err_msg_code_12;
                break;
            case 13:
                resId = R.string.err_msg_code_13;
                break;
            case 14:
                resId = R.string.err_msg_code_14;
                break;
            case 15:
                resId = R.string.err_msg_code_15;
                break;
            case 16:
                resId = R.string.err_msg_code_16;
                break;
            case 17:
                resId = R.string.err_msg_code_17;
                break;
            case 18:
                resId = R.string.err_msg_code_18;
                break;
            case 19:
                resId = R.string.err_msg_code_19;
                break;
            case 20:
                resId = R.string.err_msg_code_20;
                break;
            case 21:
                resId = R.string.err_msg_code_21;
                break;
            case 22:
                resId = R.string.err_msg_code_22;
                break;
            case 23:
                resId = R.string.err_msg_code_23;
                break;
            case 24:
                resId = R.string.err_msg_code_24;
                break;
            case 25:
                resId = R.string.err_msg_code_25;
                break;
            case 26:
                resId = R.string.err_msg_code_26;
                break;
            case 27:
                resId = R.string.err_msg_code_27;
                break;
            case 28:
                resId = R.string.err_msg_code_28;
                break;
            case 29:
                resId = R.string.err_msg_code_29;
                break;
            case 30:
                resId = R.string.err_msg_code_30;
                break;
            case 31:
                resId = R.string.err_msg_code_31;
                break;
            case 32:
                resId = R.string.err_msg_code_32;
                break;
            case 33:
                resId = R.string.err_msg_code_33;
                break;
            case 34:
                resId = R.string.err_msg_code_34;
                break;
            case 35:
                resId = R.string.err_msg_code_35;
                break;
            case 36:
                resId = R.string.err_msg_code_36;
                break;
            case 37:
                resId = R.string.err_msg_code_37;
                break;
            case 38:
                resId = R.string.err_msg_code_38;
                break;
            case 39:
                resId = R.string.err_msg_code_39;
                break;
            case 40:
                resId = R.string.err_msg_code_40;
                break;
            case 41:
                resId = R.string.err_msg_code_41;
                break;
            case 42:
                resId = R.string.err_msg_code_42;
                break;
            case 43:
                resId = R.string.err_msg_code_43;
                break;
            case 44:
                resId = R.string.err_msg_code_44;
                break;
            case 45:
                resId = R.string.err_msg_code_45;
                break;
            case 46:
                resId = R.string.err_msg_code_46;
                break;
            case 47:
                resId = R.string.err_msg_code_47;
                break;
            case 48:
                resId = R.string.err_msg_code_48;
                break;
            case 49:
                resId = R.string.err_msg_code_49;
                break;
            case 50:
                resId = R.string.err_msg_code_50;
                break;
            case 51:
                resId = R.string.err_msg_code_51;
                break;
            case 52:
                resId = R.string.err_msg_code_52;
                break;
            case 53:
                resId = R.string.err_msg_code_53;
                break;
            case 54:
                resId = R.string.err_msg_code_54;
                break;
            case 55:
                resId = R.string.err_msg_code_55;
                break;
            case 56:
                resId = R.string.err_msg_code_56;
                break;
            case 57:
                resId = R.string.err_msg_code_57;
                break;
            case 58:
                resId = R.string.err_msg_code_58;
                break;
            case 59:
                resId = R.string.err_msg_code_59;
                break;
            case 60:
                resId = R.string.err_msg_code_60;
                break;
            case 61:
                resId = R.string.err_msg_code_61;
                break;
            case 62:
                resId = R.string.err_msg_code_62;
                break;
            case 63:
                resId = R.string.err_msg_code_63;
                break;
            case 64:
                resId = R.string.err_msg_code_64;
                break;
            case 65:
                resId = R.string.err_msg_code_65;
                break;
            case 66:
                resId = R.string.err_msg_code_66;
                break;
            case 67:
                resId = R.string.err_msg_code_67;
                break;
            case 68:
                resId = R.string.err_msg_code_68;
                break;
            case 69:
                resId = R.string.err_msg_code_69;
                break;
            case 70:
                resId = R.string.err_msg_code_70;
                break;
            case 71:
                resId = R.string.err_msg_code_71;
                break;
            case 72:
                resId = R.string.err_msg_code_72;
                break;
            case 73:
                resId = R.string.err_msg_code_73;
                break;
            case 74:
                resId = R.string.err_msg_code_74;
                break;
            case 75:
                resId = R.string.err_msg_code_75;
                break;
            case 76:
                resId = R.string.err_msg_code_76;
                break;
            case 77:
                resId = R.string.err_msg_code_77;
                break;
            case 78:
                resId = R.string.err_msg_code_78;
                break;
            case 79:
                resId = R.string.err_msg_code_79;
                break;
            case 80:
                resId = R.string.err_msg_code_80;
                break;
            case 81:
                resId = R.string.err_msg_code_81;
                break;
            case 82:
                resId = R.string.err_msg_code_82;
                break;
            case 83:
                resId = R.string.err_msg_code_83;
                break;
            case 84:
                resId = R.string.err_msg_code_84;
                break;
            case 85:
                resId = R.string.err_msg_code_85;
                break;
            case 86:
                resId = R.string.err_msg_code_86;
                break;
            case 87:
                resId = R.string.err_msg_code_87;
                break;
            case 88:
                resId = R.string.err_msg_code_88;
                break;
            case 89:
                resId = R.string.err_msg_code_89;
                break;
            case 90:
                resId = R.string.err_msg_code_90;
                break;
            case 91:
                resId = R.string.err_msg_code_91;
                break;
            case 92:
                resId = R.string.err_msg_code_92;
                break;
            case 93:
                resId = R.string.err_msg_code_93;
                break;
            case 94:
                resId = R.string.err_msg_code_94;
                break;

            // Only -1 and -2 are mapped among negative values; -3, Integer.MIN_VALUE and every
            // other negative value reach default and yield an empty string.
            case -1:
                resId = R.string.err_msg_conn;
                break;
            case -2:
                resId = R.string.err_msg_addr;
                break;

            // 101 and 102 stand alone; 95 through 100 and 103 through 130 have no case.
            case 101:
                resId = R.string.err_msg_no_proxy;
                break;
            case 102:
                resId = R.string.err_msg_proxy_auth;
                break;

            // 131 to 133 and 139 to 144 form two runs, and 134 through 138 between them are
            // unmapped. The ids in the second run carry an err_status_code_ prefix instead of
            // err_msg_, so anyone searching the resources by prefix needs both.
            case 131:
                resId = R.string.err_msg_user_or_pwd;
                break;
            case 132:
                resId = R.string.err_msg_algo;
                break;
            case 133:
                resId = R.string.err_msg_server_full_conn;
                break;
            case 139:
                resId = R.string.err_status_code_user_unusable;
                break;
            case 140:
                resId = R.string.err_status_code_strict_login;
                break;
            case 141:
                resId = R.string.err_status_code_authorize;
                break;
            case 142:
                resId = R.string.err_status_code_not_exist;
                break;
            case 143:
                resId = R.string.err_status_code_server_error;
                break;
            case 144:
                resId = R.string.err_status_code_ip;
                break;

            // 1000 through 1042 is a run with no gaps, each value with its own id. Every integer
            // in it already has a label, so a further code in this group has to take 1043 or a
            // value outside the run, since reusing one would be a duplicate label.
            case 1000:
                resId = R.string.err_msg_quot_init;
                break;
            case 1001:
                resId = R.string.err_msg_already_sub;
                break;
            case 1002:
                resId = R.string.err_msg_no_sub;
                break;
            case 1003:
                resId = R.string.err_msg_platform;
                break;
            case 1004:
                resId = R.string.err_msg_not_support_com;
                break;
            case 1005:
                resId = R.string.err_msg_year;
                break;
            case 1006:
                resId = R.string.err_msg_not_exist;
                break;
            case 1007:
                resId = R.string.err_msg_no_his_data;
                break;
            case 1008:
                resId = R.string.err_msg_instrument;
                break;
            case 1009:
                resId = R.string.err_msg_type;
                break;
            case 1010:
                resId = R.string.err_msg_sub_param;
                break;
            case 1011:
                resId = R.string.err_msg_context;
                break;
            case 1012:
                resId = R.string.err_msg_data;
                break;
            case 1013:
                resId = R.string.err_msg_com_abnormal;
                break;
            case 1014:
                resId = R.string.err_msg_period;
                break;
            case 1015:
                resId = R.string.err_msg_cycle;
                break;
            case 1016:
                resId = R.string.err_msg_date;
                break;
            case 1017:
                resId = R.string.err_msg_param;
                break;
            case 1018:
                resId = R.string.err_msg_inner;
                break;
            case 1019:
                resId = R.string.err_msg_timeout;
                break;
            case 1020:
                resId = R.string.err_msg_no_his_sub_com;
                break;
            case 1021:
                resId = R.string.err_msg_start_index_invalid;
                break;
            case 1022:
                resId = R.string.err_msg_end_index_invalid;
                break;
            case 1023:
                resId = R.string.err_msg_incomplete_period_not_support_real;
                break;
            case 1024:
                resId = R.string.err_msg_recover_type_value;
                break;
            case 1025:
                resId = R.string.err_msg_recover_base_time_format;
                break;
            case 1026:
                resId = R.string.err_msg_invalid_symbol;
                break;
            case 1027:
                resId = R.string.err_msg_coins;
                break;
            case 1028:
                resId = R.string.err_msg_not_change_only;
                break;
            case 1029:
                resId = R.string.err_msg_exchange_error;
                break;
            case 1030:
                resId = R.string.err_msg_parse_quote;
                break;
            case 1031:
                resId = R.string.err_msg_off_quote;
                break;
            case 1032:
                resId = R.string.err_msg_not_domain;
                break;
            case 1033:
                resId = R.string.err_msg_not_all_interval_open;
                break;
            case 1034:
                resId = R.string.err_msg_threads_too_many;
                break;
            case 1035:
                resId = R.string.err_msg_period_offset;
                break;
            case 1036:
                resId = R.string.err_msg_degrade_error;
                break;
            case 1037:
                resId = R.string.err_msg_tick_mechanism;
                break;
            case 1038:
                resId = R.string.err_msg_kline_mechanism;
                break;
            case 1039:
                resId = R.string.err_msg_l2_over_max_num;
                break;
            case 1040:
                resId = R.string.err_msg_not_use_l2_transaction_filter;
                break;
            case 1041:
                resId = R.string.err_msg_action_unknown;
                break;
            case 1042:
                resId = R.string.err_msg_l2_tick_unknown_type;
                break;

            // 2000 to 2017 is not contiguous: 2002, 2003 and 2010 have no case. For example,
            // loadMessage(ctx, 2003) goes to default and returns an empty string without calling
            // getResources.
            case 2000:
                resId = R.string.err_msg_risk_management;
                break;
            case 2001:
                resId = R.string.err_msg_order_max;
                break;
            case 2004:
                resId = R.string.err_msg_pri_unit_not_zero;
                break;
            case 2005:
                resId = R.string.err_msg_not_support_otc;
                break;
            case 2006:
                resId = R.string.err_msg_price_alias;
                break;
            case 2007:
                resId = R.string.err_msg_can_not_use_yes;
                break;
            case 2008:
                resId = R.string.err_msg_can_not_use_bag;
                break;
            case 2009:
                resId = R.string.err_msg_foreign_exchange_error;
                break;
            case 2011:
                resId = R.string.err_msg_bag_proof;
                break;
            case 2012:
                resId = R.string.err_msg_mmsa_self_trade;
                break;
            case 2013:
                resId = R.string.err_msg_order_type;
                break;
            case 2014:
                resId = R.string.err_msg_order_not_support;
                break;
            case 2015:
                resId = R.string.err_msg_not_traded;
                break;

            // 2016 and 2017 continue the same numeric group; the blank line above them has no
            // effect on matching.
            case 2016:
                resId = R.string.err_msg_prohibite_hedge;
                break;
            case 2017:
                resId = R.string.err_msg_conditio_order_price_error;
                break;

            // 3001 to 3046 is sparse: only the listed values are mapped, and 3003, 3004, 3008,
            // 3012 to 3016, 3018, 3024, 3025, 3027 to 3029 and 3031 to 3034 return an empty
            // string. 3035 through 3046 form an unbroken run at the end of this group.
            case 3001:
                resId = R.string.err_msg_order_time;
                break;
            case 3002:
                resId = R.string.err_msg_cancel_max;
                break;
            case 3005:
                resId = R.string.err_msg_order_ref;
                break;
            case 3006:
                resId = R.string.err_msg_instrument_error;
                break;
            case 3007:
                resId = R.string.err_msg_direction;
                break;
            case 3009:
                resId = R.string.err_msg_position_effect;
                break;
            case 3010:
                resId = R.string.err_msg_hedge_flag;
                break;
            case 3011:
                resId = R.string.err_msg_order_price;
                break;
            case 3017:
                resId = R.string.err_msg_min_volume;
                break;
            case 3019:
                resId = R.string.err_msg_order_type_no_support;
                break;
            case 3020:
                resId = R.string.err_msg_contingent_condition;
                break;
            case 3021:
                resId = R.string.err_msg_force_close_reason;
                break;
            case 3022:
                resId = R.string.err_msg_auto_suspend;
                break;
            case 3023:
                resId = R.string.err_msg_req_id_invalid;
                break;
            case 3026:
                resId = R.string.err_msg_user_id_cannot_be_empty;
                break;
            case 3030:
                resId = R.string.err_msg_iceberg;
                break;
            case 3035:
                resId = R.string.err_msg_delete_last_record;
                break;
            case 3036:
                resId = R.string.err_msg_value_range;
                break;
            case 3037:
                resId = R.string.err_msg_select;
                break;
            case 3038:
                resId = R.string.err_msg_product_code_err;
                break;
            case 3039:
                resId = R.string.err_msg_price_difference;
                break;
            case 3040:
                resId = R.string.err_msg_price_difference_fulfill;
                break;
            case 3041:
                resId = R.string.err_msg_order_recommend_empty;
                break;
            case 3042:
                resId = R.string.err_msg_order_recommend_error;
                break;
            case 3043:
                resId = R.string.err_msg_order_recommend_draft_error;
                break;
            case 3044:
                resId = R.string.err_msg_please_input_order_time;
                break;
            case 3045:
                resId = R.string.err_msg_must_contain_num;
                break;
            case 3046:
                resId = R.string.err_msg_risk_model;
                break;
            // 4096 to 4098 and 8193 to 8195 are two runs of three whose ids, like those for 8 to
            // 94, are named only by their number. Values just outside them, such as 4095, 4099 or
            // 8192, are unmapped.
            case 4096:
                resId = R.string.err_msg_code_4096;
                break;
            case 4097:
                resId = R.string.err_msg_code_4097;
                break;
            case 4098:
                resId = R.string.err_msg_code_4098;
                break;
            case 8193:
                resId = R.string.err_msg_code_8193;
                break;
            case 8194:
                resId = R.string.err_msg_code_8194;
                break;
            case 8195:
                resId = R.string.err_msg_code_8195;
                break;
            // Codes from 990001 upward fall into four runs grouped by hundreds: 990001 to 990013,
            // 990101 to 990110, 990201 to 990210 and 990301 to 990314, each without gaps. Values
            // between runs, such as 990014 or 990111, are unmapped. These six-digit values fit
            // easily in an int, so the comparison needs no widening and cannot overflow.
            case 990001:
                resId = R.string.err_msg_api_trade_permission;
                break;
            case 990002:
                resId = R.string.err_msg_api_risk_control;
                break;
            case 990003:
                resId = R.string.err_msg_ioflam_not_ready;
                break;
            case 990004:
                resId = R.string.err_msg_client_ip_changed;
                break;
            case 990005:
                resId = R.string.err_msg_api_not_connect;
                break;
            case 990006:
                resId = R.string.err_msg_api_did_not_connect_service;
                break;
            case 990007:
                resId = R.string.err_msg_client_used_req_id;
                break;
            case 990008:
                resId = R.string.err_msg_client_used_order_id;
                break;
            case 990009:
                resId = R.string.err_msg_client_used_cancel_order_id;
                break;
            case 990010:
                resId = R.string.err_msg_has_more_field_than_protocol;
                break;
            case 990011:
                resId = R.string.err_msg_ordinary_order_net_not_ready;
                break;
            case 990012:
                resId = R.string.err_msg_cond_order_net_not_ready;
                break;
            case 990013:
                resId = R.string.err_msg_exec_order_net_not_ready;
                break;
            // 990101 to 990110 is a run of ten; 990100 itself has no case and returns an empty
            // string.
            case 990101:
                resId = R.string.err_msg_query_balance_not_ready;
                break;
            case 990102:
                resId = R.string.err_msg_query_position_not_ready;
                break;
            case 990103:
                resId = R.string.err_msg_query_instrument_not_ready;
                break;
            case 990104:
                resId = R.string.err_msg_quot_not_ready;
                break;
            case 990105:
                resId = R.string.err_msg_query_his_match_not_ready;
                break;
            case 990106:
                resId = R.string.err_msg_query_cap_flow_not_ready;
                break;
            case 990107:
                resId = R.string.err_msg_query_order_not_ready;
                break;
            case 990108:
                resId = R.string.err_msg_query_diff_bag_detail_not_ready;
                break;
            case 990109:
                resId = R.string.err_msg_query_diff_bag_proof_not_ready;
                break;
            case 990110:
                resId = R.string.err_msg_query_option_margin_not_ready;
                break;
            // 990201 to 990210 is another run of ten; 990200 and 990211 return an empty string.
            case 990201:
                resId = R.string.err_msg_passwd_length_error;
                break;
            case 990202:
                resId = R.string.err_msg_passwd_must_need_digit;
                break;
            case 990203:
                resId = R.string.err_msg_passwd_must_need_letter;
                break;
            case 990204:
                resId = R.string.err_msg_cannot_need_special_char;
                break;
            case 990205:
                resId = R.string.err_msg_passwd_cannot_equals_to_user_name;
                break;
            case 990206:
                resId = R.string.err_msg_passwd_cannot_be_same_with_three;
                break;
            case 990207:
                resId = R.string.err_msg_must_need_upper_and_lower_letter;
                break;
            case 990208:
                resId = R.string.err_msg_passwd_cannot_be_sequential_number;
                break;
            case 990209:
                resId = R.string.err_msg_user_name_length_error;
                break;
            case 990210:
                resId = R.string.err_msg_user_name_cannot_include_special_char;
                break;
            // 990301 to 990314 is the longest of these four runs, fourteen codes, and 990315 is
            // the first value after it with no case.
            case 990301:
                resId = R.string.err_msg_cancel_order_not_ready;
                break;
            case 990302:
                resId = R.string.err_msg_action_order_not_ready;
                break;
            case 990303:
                resId = R.string.err_msg_exer_order_not_ready;
                break;
            case 990304:
                resId = R.string.err_msg_remove_order_not_ready;
                break;
            case 990305:
                resId = R.string.err_msg_modify_order_not_ready;
                break;
            case 990306:
                resId = R.string.err_msg_abandon_order_not_ready;
                break;
            case 990307:
                resId = R.string.err_msg_add_order_not_ready;
                break;
            case 990308:
                resId = R.string.err_msg_combine_order_not_ready;
                break;
            case 990309:
                resId = R.string.err_msg_separate_order_not_ready;
                break;
            case 990310:
                resId = R.string.err_msg_internal_market_order_not_ready;
                break;
            case 990311:
                resId = R.string.err_msg_internal_cancel_order_not_ready;
                break;
            case 990312:
                resId = R.string.err_msg_exec_order_set_off_net_not_ready;
                break;
            case 990313:
                resId = R.string.err_msg_exec_order_release_not_ready;
                break;
            case 990314:
                resId = R.string.err_msg_exec_order_cancel_not_ready;
                break;
            // 999999 is the largest mapped code and sits alone; values from 990315 to 999998 and
            // anything above 999999 are unmapped.
            case 999999:
                resId = R.string.err_msg_service_abnormal;
                break;
            // Every code without a label ends here, and returning early skips
            // context.getResources(). An unmapped code therefore returns an empty string even when
            // context is null, while a mapped code with a null context throws NullPointerException
            // at the final return. Callers cannot tell an unmapped code from a mapped resource
            // whose text is empty, since both give a string of length zero; a check for an empty
            // result covers both.
            default:
                return "";
        }
        // resId comes from com.talsaza.femas.estar.R, not from this package. The Context must expose
        // the resources of the package that generated those ids, or Resources.getString throws
        // Resources.NotFoundException. Text is resolved against the Context's configuration at
        // call time. A result kept across a locale change stays in the old language, so callers
        // that display it later should call again rather than store the string.
        return context.getResources().getString(resId);
    }
}
