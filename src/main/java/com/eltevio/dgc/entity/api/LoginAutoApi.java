package com.eltevio.dgc.entity.api;

public class LoginAutoApi extends ResultApi {
    public String uid;
    public String name;
    public String phone;
    public String session_id;
}
