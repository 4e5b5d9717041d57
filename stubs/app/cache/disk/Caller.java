// Stand-in for the media proxy's HTTP caller contract (not served): runs one HttpRequest.
package app.cache.disk;

import java.io.IOException;

public interface Caller {
    HttpResponse execute(HttpRequest request) throws IOException;
}
