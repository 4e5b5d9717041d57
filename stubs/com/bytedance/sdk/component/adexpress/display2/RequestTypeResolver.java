// Stand-in for the ad SDK's resource type resolver (not served): the resource kinds with their MIME types.
package com.bytedance.sdk.component.adexpress.display2;

public class RequestTypeResolver {
    public enum RequestType {
        HTML("text/html"), CSS("text/css"), JS("application/x-javascript"), IMAGE("image/*");

        private final String mimeType;

        RequestType(String mimeType) {
            this.mimeType = mimeType;
        }

        public String getMimeType() {
            return mimeType;
        }
    }
}
