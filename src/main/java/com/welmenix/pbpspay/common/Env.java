/*
 * Enumerates server environments, each pairing an API base URL with an HTML page prefix, both
 * final and fixed per constant.
 */
package com.welmenix.pbpspay.common;

/**
 * 服务器环境
 */

public enum Env {

    TEST("http://203.0.113.10/pbpsmad", "http://203.0.113.10/pbpsdhtml"),
    PRO("https://prod.example/pbpsmad", "https://prod.example/pbpsdhtml"),
    PAY_TEST("http://paytest.example/pbpsmad", "http://paytest.example/pbpsdhtml"),
    /**
     * The X_PAY and X_PAY_OUT base URLs end with a slash while the others do not, so joined paths
     * differ between constants.
     */
    X_PAY("http://203.0.113.20/pbpsmad/", "http://203.0.113.20/pbpsdhtml"),
    X_PAY_OUT("http://203.0.113.30/pbpsmad/", "http://203.0.113.30/pbpsdhtml"),
    SDK_TEST("http://203.0.113.40:9090", "http://203.0.113.10/pbpsdhtml");

    public final String baseUrl;
    public final String htmlUrl;

    private Env(String baseUrl, String htmlUrl) {
        this.baseUrl = baseUrl;
        this.htmlUrl = htmlUrl;
    }
}
