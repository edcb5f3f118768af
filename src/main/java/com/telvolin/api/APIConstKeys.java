package com.telvolin.api;

public class APIConstKeys {

    public static final String USER_ID_KEY = "userId";
    public static final String USER_SCORE_KEY = "score";
    public static final String USER_NAME_KEY = "userName";

    public static final int PURCHASE_VALID = 0;
    public static final int PURCHASE_ORDER_STATE_INVALID = 200;
    public static final int CANT_FIND_PRODUCT_IN_DB = 300;
    public static final int PURCHASE_ORDER_NOT_VERIFIED = 400;


    //    ZDEFINIOWANIE ERROR_CODÓW
    //    Status codes:
    //    200 - nieprawidłowy status zakupu
    //    300 - nie ma takiego produktu
    //    400 - status zakupu nie przeszedł walidacji
}
