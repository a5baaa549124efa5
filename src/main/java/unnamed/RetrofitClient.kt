/*
 * Supplies one lazily built Retrofit instance whose OkHttp client adds a bearer Authorization
 * header to every request and logs headers. The token sits in a mutable field that the interceptor
 * reads on each request. So setAuthToken takes effect on the next call without rebuilding the
 * client, whether it runs before or after getClient.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    private const val BASE_URL = "https://dev-tunnel.example"
    private const val BASE_URL_TEST = "https://backend.example/"
    var mRetrofit: Retrofit? = null

    var mHttpLoggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS)
        .apply { redactHeader("Authorization") }

    private var bearerToken: String? = null
    private val BearerToken = "userToken"

    private val mOkHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val requestBuilder = chain.request().newBuilder()
                // With no token set, the template writes the text "Bearer null".
                requestBuilder.addHeader("Authorization", "Bearer $bearerToken")
                return chain.proceed(requestBuilder.build())
            }
        })
        .addInterceptor(mHttpLoggingInterceptor)
        .build()


    /**
     * Built on the first call and reused after that. It targets BASE_URL_TEST, or the URL that the
     * system property "referrals.baseUrl" gives (the backend stand-in on this machine).
     */
    fun getClient(): Retrofit? {
        // The base URL property is read only on the first build, and later changes to it have no
        // effect.
        if (mRetrofit == null) {
            mRetrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("referrals.baseUrl") ?: BASE_URL_TEST)
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return mRetrofit
    }


    // Set the bearer token for authentication
    fun setAuthToken(token: String?) {
        bearerToken = token
    }

    fun getAuthToken(): String? {
        return bearerToken
    }
}
