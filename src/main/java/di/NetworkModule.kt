/*
 * Builds the app's networking stack for Dagger. One Gson with java.time adapters feeds both
 * Retrofit services. A base OkHttp client attaches the stored token, and a second client built
 * from it adds TokenAuthenticator. ApiService uses the authenticated client and TokenApiService
 * uses the base one. Both take their base URL from apiUrl, and because they are singletons that
 * URL is fixed when each service is first created.
 */
package di

import com.allatia.tviz2x45.data.config.AppConfig
import com.allatia.tviz2x45.data.interceptors.TokenAuthenticator
import com.allatia.tviz2x45.data.remote.ApiService
import com.allatia.tviz2x45.data.remote.TokenApiService
import com.allatia.tviz2x45.data.remote.typeadapters.DateTimeAdapter
import com.allatia.tviz2x45.data.remote.typeadapters.LocalDateAdapter
import com.allatia.tviz2x45.data.storage.PreferencesStorage
import com.allatia.tviz2x45.domain.repository.EndpointRepository
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import java.time.LocalDate
import java.time.LocalDateTime
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Gson, OkHttp and Retrofit for the backend. The base URL is the system property tviz.api.url when set
 * (a stand-in server on this machine), else the endpoint chosen on the debug screen (release until changed).
 */
@Module
object NetworkModule {

    /**
     * Keep the trailing slash, because Retrofit's baseUrl rejects a URL whose path does not end in
     * "/".
     */
    const val DEFAULT_API_URL = "https://api.tviz.example/"

    /**
     * The first source that yields a value wins, and a blank property counts as unset. For
     * example, if the property is "" and no repository is passed, the result is DEFAULT_API_URL.
     */
    fun apiUrl(endpointRepository: EndpointRepository? = null): String =
        System.getProperty("tviz.api.url")?.takeIf { it.isNotBlank() } ?: endpointRepository?.getEndpoint() ?: DEFAULT_API_URL

    /**
     * This provider is unscoped, so each injection calls apiUrl again and sees the endpoint
     * current at that moment.
     */
    @Provides
    fun appConfig(endpointRepository: EndpointRepository): AppConfig = AppConfig(apiUrl(endpointRepository))

    /**
     * One instance makes LocalDateTime and LocalDate fields go through these adapters in both
     * services' converters.
     */
    @Provides
    @Singleton
    fun gson(): Gson = GsonBuilder()
        .registerTypeAdapter(LocalDateTime::class.java, DateTimeAdapter())
        .registerTypeAdapter(LocalDate::class.java, LocalDateAdapter())
        .create()

    /** Sends the stored access token with every request. */
    @Provides
    @Singleton
    @Named("base")
    fun baseClient(preferencesStorage: PreferencesStorage): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val token = preferencesStorage.getToken()
            // With a null or empty token the request goes out unchanged, with no X-AUTH-TOKEN
            // header. Otherwise header() replaces any existing header of that name.
            val request = if (token.isNullOrEmpty()) chain.request()
            else chain.request().newBuilder().header("X-AUTH-TOKEN", token).build()
            // As an application interceptor this runs once per call, so a retry that the
            // authenticator builds does not pass through it again.
            chain.proceed(request)
        }
        .build()

    /**
     * newBuilder shares the base client's connection pool and copies its token interceptor. This
     * unqualified client is the one apiService receives.
     */
    @Provides
    @Singleton
    fun okHttpClient(@Named("base") base: OkHttpClient, authenticator: TokenAuthenticator): OkHttpClient =
        base.newBuilder().authenticator(authenticator).build()

    /**
     * GsonConverterFactory claims every body type, so the factory after it only matters for
     * conversions Gson does not provide, such as turning query parameters into strings.
     */
    @Provides
    @Singleton
    fun apiService(client: OkHttpClient, gson: Gson, endpointRepository: EndpointRepository? = null): ApiService = Retrofit.Builder()
        .baseUrl(apiUrl(endpointRepository))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addConverterFactory(com.allatia.tviz2x45.data.remote.EnumQueryConverterFactory())
        .build()
        .create(ApiService::class.java)

    /** Token refresh goes without the authenticator, so that a failing refresh cannot loop. */
    @Provides
    @Singleton
    fun tokenApiService(@Named("base") client: OkHttpClient, gson: Gson, endpointRepository: EndpointRepository? = null): TokenApiService = Retrofit.Builder()
        .baseUrl(apiUrl(endpointRepository))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(TokenApiService::class.java)
}
