/*
 * An immutable message that moves between page script and native handlers, holding routing fields
 * (origin, method, namespace, class name, callback id), a payload, an optional script and a status
 * code. The Builder always produces code 1 and fills the fields it was given. create carries only
 * a payload and a caller-chosen code. isInvalid accepts only messages with code 1 and a non-empty
 * namespace and class name, so every message from create fails it.
 */
package com.bytedance.sdk.component.jsbridge;

import android.text.TextUtils;

public class JsMessage {
    public final String origin;
    public final String method;
    public final String namespace;
    public final String className;
    public final String payload;
    public final String callbackId;

    /**
     * 1 marks a message built by Builder. Any other value comes from create, for example
     * create(body, 0) gives code 0.
     */
    public final int code;
    public final String script;
    public static Builder builder() {
        return new Builder();
    }
    /**
     * Setters may be called in any order or skipped; unset fields stay null in the built message.
     */
    public static final class Builder {
        private String origin;
        private String method;
        private String namespace;
        private String className;
        private String payload;
        private String callbackId;
        private String script;

        private Builder() {
        }

        public Builder setOrigin(String origin) {
            this.origin = origin;
            return this;
        }

        public Builder setMethod(String method) {
            this.method = method;
            return this;
        }


        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder setClassName(String className) {
            this.className = className;
            return this;
        }

        public Builder setPayload(String payload) {
            this.payload = payload;
            return this;
        }

        public Builder setCallbackId(String callbackId) {
            this.callbackId = callbackId;
            return this;
        }

        public Builder setScript(String script) {
            this.script = script;
            return this;
        }

        public JsMessage build() {
            return new JsMessage(this);
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(com.beldetec.vpn.StringDecryptor.decrypt(""))
                .append(namespace)
                .append(com.beldetec.vpn.StringDecryptor.decrypt(""))
                .append(className)
                .append(com.beldetec.vpn.StringDecryptor.decrypt(""))
                .append(payload)
                .append(com.beldetec.vpn.StringDecryptor.decrypt(""))
                .append(method)
                .append(com.beldetec.vpn.StringDecryptor.decrypt(""))
                .append(origin)
                .append(com.beldetec.vpn.StringDecryptor.decrypt(""));
        return builder.toString();
    }


    /**
     * All routing fields and the script are left null, so such a message can only carry a payload
     * and a code.
     */
    private JsMessage(String payload,int code) {
        this.origin = null;
        this.method = null;
        this.namespace = null;
        this.className = null;
        this.payload = payload;
        this.callbackId = null;
        this.code = code;
        this.script = null;
    }

    public static JsMessage create(String n,int   code){
        return new JsMessage(n,code);
    }

    /**
     * A null check comes first, so passing null returns true instead of throwing.
     */
    public static boolean isInvalid(JsMessage message){
        return message == null
                || message.code != 1
                || TextUtils.isEmpty(message.namespace)
                || TextUtils.isEmpty(message.className);
    }
    private JsMessage(Builder builder) {
        this.origin = builder.origin;
        this.method = builder.method;
        this.namespace = builder.namespace;
        this.className = builder.className;
        this.payload = builder.payload;
        this.callbackId = builder.callbackId;
        // Code is fixed at 1 here, which is what lets a well-formed builder message pass
        // isInvalid.
        this.code = 1;
        this.script = builder.script;
    }
}
