package com.qualerix.businessmodel.http.ttwz;

/**
 * 接口统一返回格式 {"code":1,"msg":"...","data":...}
 *
 * code为1表示成功。data保存为JSON文本，由调用方再用Gson或IJsonUtil解析。
 * The type parameter only names what the data text holds; getData always returns the text.
 */
public class TTWZResponse<T> {
    private int code;
    private String msg;
    private String data;

    public TTWZResponse(int code, String msg, String data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
