/*
 * Mutable server entry holding a country name, flag, file name, credentials, protocol, VIP marker
 * and URL, all as strings. Every constructor sets all eight fields, and any field not supplied
 * gets the four-letter text "null" rather than a Java null. Callers that test for a missing value
 * must therefore compare against that text.
 */
package vpn.vpnpro.vpnbrowser.data.model;

import androidx.annotation.Keep;

@Keep
public final class Server {
    private String country_name;
    private String flag;
    private String file_name;
    private String password;
    private String protocol;
    private String url;
    private String user_name;
    private String vip;

    /**
     * Every field starts as the string "null", so getUrl() == null is false for a server built
     * this way; compare with "null" instead.
     */
    public Server() {
        this.country_name = "null";
        this.flag = "null";
        this.file_name = "null";
        this.user_name = "null";
        this.password = "null";
        this.protocol = "null";
        this.vip = "null";
        this.url = "null";
    }

    /**
     * Sets the three display fields from the arguments and fills the other five with the text
     * "null"; arguments are stored as given, including a Java null.
     */
    public Server(String country_name, String flag, String file_name) {
        this.user_name = "null";
        this.password = "null";
        this.protocol = "null";
        this.vip = "null";
        this.url = "null";
        this.country_name = country_name;
        this.flag = flag;
        this.file_name = file_name;
    }

    /**
     * Stores all eight values unchanged, with no checks or defaults.
     */
    public Server(String country_name, String flag, String file_name, String user_name, String password, String protocol, String vip, String url) {
        this.country_name = country_name;
        this.flag = flag;
        this.file_name = file_name;
        this.user_name = user_name;
        this.password = password;
        this.protocol = protocol;
        this.vip = vip;
        this.url = url;
    }

    public final String getCountry_name() {
        return this.country_name;
    }

    public final String getFile_name() {
        return this.file_name;
    }

    public final String getFlag() {
        return this.flag;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getProtocol() {
        return this.protocol;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getUser_name() {
        return this.user_name;
    }

    public final String getVip() {
        return this.vip;
    }

    public final void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public final void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public final void setFlag(String flag) {
        this.flag = flag;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public final void setVip(String vip) {
        this.vip = vip;
    }
}
