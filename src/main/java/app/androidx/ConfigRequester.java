/*
 * Fetches a module's remote config asynchronously through Retrofit. The listener gets either the
 * text from ProtocolCrypto.openData or an exception, exactly once per query.
 */
package app.androidx;

import com.galnera.widget.data.BaseResult;
import com.galnera.widget.http.RxClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Remote config by module id. The listener gets the module's config text (decrypted), or the failure.
 */
public final class ConfigRequester {
    /**
     * Created eagerly. It holds no state, so all callers share one instance.
     */
    private static final ConfigRequester INSTANCE = new ConfigRequester();

    public interface ConfigService {
        @GET("config/{id}")
        Call<BaseResult> config(@Path("id") int moduleId);
    }

    public static ConfigRequester getInstance() {
        return INSTANCE;
    }

    public void query(int moduleId, ResponseListener listener) {
        // A new service object is created on every query.
        ConfigService service = RxClient.getInstance().createService("Android-Config", ConfigService.class);
        service.config(moduleId).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                String config;
                try {
                    // Any exception thrown while opening the body goes to onFailure, so onResponse
                    // only ever receives a config that opened.
                    config = ProtocolCrypto.openData(response.body());
                } catch (Exception e) {
                    listener.onFailure(e);
                    return;
                }
                listener.onResponse(config);
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                // Throwables that are not Exceptions are wrapped, so the listener always receives
                // an Exception.
                listener.onFailure(t instanceof Exception ? (Exception) t : new Exception(t));
            }
        });
    }
}
