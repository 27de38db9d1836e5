/*
 * Retrofit interceptor that adds the same three headers to every request it is attached to: JSON
 * for both the response and the body, plus a feature list.
 */
package fm.pause.networking;

import retrofit.RequestInterceptor;
import retrofit.RequestInterceptor.RequestFacade;

public class JsonHeaderInterceptor implements RequestInterceptor {
	@Override public void intercept(final RequestFacade request) {
		request.addHeader("Accept", "application/json");
		request.addHeader("Content-Type", "application/json");
		// Feature names go as one comma-separated header value.
		request.addHeader("X-Features", "iap,markdown_to_html");
	}
}
