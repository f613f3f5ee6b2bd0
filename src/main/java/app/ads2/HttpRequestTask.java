/*
 * Runnable that performs one HTTP exchange on whatever thread runs it and reports the outcome to a
 * ResponseCallback. The constructor captures the URL, the method choice, the content type and the
 * body. run opens the connection, applies the client's settings and, for a POST, sends the body.
 * It then hands the status code and the bytes from q71.a to onResponse, or any failure to onError.
 * The connection is disconnected whether or not the exchange succeeds.
 */
package app.ads2;

import dramerex.p71;
import dramerex.q71;

import app.actions.RunnableDispatcher;
import app.response.ResponseCallback;

import java.io.BufferedOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.util.concurrent.TimeoutException;

public final class HttpRequestTask implements Runnable {
    public final byte[] body;
    public final q71 client;
    public final ResponseCallback callback;
    public final String contentType;
    public final boolean isPost;
    public final String url;

    public HttpRequestTask(q71 httpClient, String url, ResponseCallback callback, 
            boolean isPost, String contentType, byte[] body) {
        this.client = httpClient;
        this.url = url;
        this.callback = callback;
        this.isPost = isPost;
        this.contentType = contentType;
        this.body = body;
    }

    @Override
    public final void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) URI.create(this.url).toURL().openConnection();

            // The new connection goes to the callback's dispatcher, together with client.a, before
            // any header is set.
            if (this.callback.dispatcher != null) {
                this.callback.dispatcher.dispatch(
                        new RunnableDispatcher(27, connection), this.client.a);
            }

            connection.setRequestProperty("User-Agent", this.client.b);
            // client.c is narrowed to int and used as both the connect and the read timeout, which
            // HttpURLConnection treats as milliseconds.
            connection.setConnectTimeout((int) this.client.c);
            connection.setReadTimeout((int) this.client.c);

            if (this.isPost) {
                // setDoOutput and every header must come before getOutputStream, because opening
                // the output stream connects.
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");

                if (this.contentType != null) {
                    connection.setRequestProperty("Content-Type", this.contentType);
                }
                try (OutputStream outStream = new BufferedOutputStream(connection.getOutputStream())) {
                    outStream.write(this.body);
                }
            }
            int responseCode = connection.getResponseCode();
            byte[] responseBody = q71.a(connection, responseCode);

            this.callback.onResponse(new p71(responseBody, responseCode));


        } catch (SocketTimeoutException e) {
            // A SocketTimeoutException is reported as a TimeoutException; for example, the message
            // Read timed out becomes Timeout: Read timed out. This catch must stay ahead of the
            // Throwable catch.
            this.callback.onError(new TimeoutException("Timeout: " + e.getMessage()));
        } catch (Throwable t) {
            this.callback.onError(t);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
