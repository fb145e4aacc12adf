package com.eltaria.massage.http;

/**
 * A reply whose code is not 200: the server's code as status and its message as msg.
 */
public class ApiExcepction extends Exception {
    private final int status;
    private final String msg;

    public ApiExcepction(int status, String msg) {
        super(msg);
        this.status = status;
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
