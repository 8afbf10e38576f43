package ads.bidding.network.http;

import java.util.List;
import java.util.Map;

/**
 * One HTTP answer: the status code, the body and the headers (names in lower case).
 */
public class HttpResponse {
    public final int statusCode;
    public final byte[] body;
    public final Map<String, List<String>> headers;

    /**
     * The array and map are kept as given, with no copy, so callers share them.
     */
    public HttpResponse(int statusCode, byte[] body, Map<String, List<String>> headers) {
        this.statusCode = statusCode;
        this.body = body;
        this.headers = headers;
    }
}
