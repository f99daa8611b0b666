/*
 * Defines numeric error codes and their user-facing Chinese messages, grouped by range:
 * 1000-series codes for local, parsing and transport failures, 2000-series codes for API-POS
 * failures, and 3000-series codes for API-B failures. Codes and messages are paired by name and
 * position, and ExceptionHandle.handleException maps caught exceptions onto the 1000-series pairs.
 */
package com.qualerix.businessmodel.http.common.exception;

/**
 * 自定义错误码
 */
public class ErrorConstants {

    /*
     * 1000＊＊自定义错误（默认错误）
     */
    // 未知错误
    public static final int ERROR_CODE_UNKNOWN = 1000;

    /**
     * Used together with ERROR_CODE_UNKNOWN as the fallback in handleException for any throwable
     * that no earlier branch matches.
     */
    public static final String ERROR_MSG_UNKNOWN = "未知错误";

    /*
     * 1001**解析错误
     */
    public static final int ERROR_CODE_PARSE_FAILED = 1001;

    public static final String ERROR_MSG_PARSE_FAILED = "解析失败";

    // 连接网络失败
    /*
     * 1002**无法连接至服务器
     */
    public static final int ERROR_CODE_CONNECT_FAILED = 1002;

    public static final String ERROR_MSG_CONNECT_FAILED = "连接失败";

    /*
     * 1003**网络请求失败（并非 ‘API 接口请求失败’）
     */
    public static final int ERROR_CODE_HTTP_ERROR = 1003;

    public static final String ERROR_MSG_HTTP_ERROR = "请求失败，请稍后再试";

    // 证书出错
    /*
     * 1005**SSL错误
     */
    public static final int ERROR_CODE_SSL_ERROR = 1005;

    public static final String ERROR_MSG_SSL_ERROR = "证书验证失败";

    // 连接超时
    /*
     * 1006**连接超时
     */
    public static final int ERROR_CODE_CONNECT_TIMEOUT = 1006;

    public static final String ERROR_MSG_CONNECT_TIMEOUT = "连接超时";

    /*
     * 1007**连接未知域名错误
     */
    public static final int ERROR_CODE_UNKNOWN_HOST = 1007;

    public static final String ERROR_MSG_UNKNOWN_HOST = "无法连接服务，请检查网络";

    /*
     * API-POS级错误码:用于处理 API-POS 层面需要特殊处理的错误
     * 2000** 泛指 API-POS 层面的 ‘请求失败’，不带有具体的错误信息
     */
    public static final int POS_CODE_REQUEST_FAIL = 2000;

    public static final String POS_MSG_REQUEST_FAIL = "API-POS 接口请求失败";

    /*
     * 2001**API-POS 层面的 Token 过期或 Token 不存在
     */
    public static final int POS_CODE_TOKEN_EXPIRED = 2001;

    /**
     * Text shown for the 2001 case above, where the token is incorrect or absent.
     */
    public static final String POS_MSG_TOKEN_ERROR = "Token不正确";

    /*
     * 2002** 本地Token丢失
     */
    public static final int POS_CODE_LOCAL_TOKEN_EMPTY = 2002;

    public static final String POS_MSG_LOCAL_TOKEN_EMPTY = "本地Token丢失";

    /*
     * 2003** 请求登录时缺少重要参数
     */
    public static final int POS_CODE_LOCAL_LOGIN_WITH_EMPTY_PARAM = 2003;

    public static final String POS_MSG_LOCAL_LOGIN_WITH_EMPTY_PARAM = "请求登录时缺少重要参数";

    /*
     * 2004** 登录返回成功，但响应Token为空
     */
    public static final int POS_CODE_LOGIN_SUCCESS_WITH_EMPTY_TOKEN = 2004;

    public static final String POS_MSG_LOGIN_SUCCESS_WITH_EMPTY_TOKEN = "响应Token无效";

    /*
     * 2005** 重新登录时缺少重要参数
     */
    public static final int POS_CODE_LOCAL_RELOGIN_WITH_EMPTY_PARAM = 2005;

    public static final String POS_MSG_LOCAL_RELOGIN_WITH_EMPTY_PARAM = "重新登录时缺少重要参数";

    /**
     * A second message for the 2005 case, worded for when the missing parameters surface during
     * automatic login and the user is asked to log in by hand.
     */
    public static final String POS_MSG_LOCAL_RELOGIN_WITH_EMPTY_PARAM_AUTO_LOGIN = "自动登录失败，请手动登录";

    /*
     * 2006**账户未设置该组织权限
     */
    public static final int POS_CODE_SETTING_ORG_AUTH_DENY = 2006;

    public static final String POS_MSG_SETTING_ORG_AUTH_DENY = "账户未设置该组织权限";

    /*
     * 2007**重要参数为空
     */
    public static final int POS_CODE_PARAM_EMPTY = 2007;

    public static final String POS_MSG_PARAM_EMPTY = "重要参数为空";

    /*
     * 403**POS错误码:用于处理 API-POS 层面需要特殊处理的错误
     */
    public static final int POS_CODE_TOKEN_ERROR = 403;

    /**
     * Message that goes with ERROR_CODE_NO_NETWORK (1008), declared further down; no
     * handleException branch produces this pair.
     */
    public static final String ERROR_MSG_NO_NETWORK = "无法连接网络，请检查网络";
    /**
     * 最基础的B错误码
     */
    public static final int B_CODE_REQUEST_FAIL = 3000;
    public static final String B_MSG_REQUEST_FAIL = "API-B 接口请求失败";

    /**
     * API-B counterpart of the 2001 POS token case, carried without a paired message string.
     */
    public static final int B_TOKEN_EXPIRED = 3001;

    /**
     * Sits in the 1000 range with the other transport codes; 1004 is not assigned among these
     * constants.
     */
    public static final int ERROR_CODE_NO_NETWORK = 1008;
    /**
     * Highest value in the 2000 block, kept apart from the 2000-2007 sequence, for API error codes
     * the client does not recognise; its message names API-A.
     */
    public static final int POS_CODE_UNKNOWN_CODE = 2999;
    public static final String POS_MSG_UNKNOWN_CODE = "API-A 无法识别的错误代码";

}
