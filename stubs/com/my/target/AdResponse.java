// Stand-in for myTarget internal AdResponse (not served): an HTML banner; keeps what is set on
// it (errors are logged, as by every banner here).
package com.my.target;

public class AdResponse {
    private int timeout;
    private String mraidJs;
    private String source;
    private String type;
    public boolean isLogErrors() {
        return true;
    }
    public String getType() {
        return type;
    }
    public void setTimeout(int a0) {
        this.timeout = a0;
    }
    public String getId() {
        return null;
    }
    public void setMraidJs(String a0) {
        this.mraidJs = a0;
    }
    public void setSource(String a0) {
        this.source = a0;
    }
    public void setType(String a0) {
        this.type = a0;
    }
    public Object getOmData() {
        return null;
    }
}
