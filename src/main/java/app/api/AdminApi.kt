/*
 * Retrofit declarations for the admin endpoints: token refresh, actor login, customer creation,
 * logout and admin login. Each one is a POST sent with the fixed version header 1.0 and returns a
 * TaskCall for the caller to run. The refresh call is form-encoded, and the others send their DTO
 * as the request body.
 */
package app.api

import app.annotations.ServiceMethod
import com.solrenix.services.dto.admin.ActorLoginRequestDTO
import com.solrenix.services.dto.admin.AdminAuthorizeRequestDTO
import com.solrenix.services.dto.admin.CreateCustomerRequestDTO
import com.solrenix.services.dto.admin.LogoutRequestDTO
import com.solrenix.services.result.EmptyResult
import com.solrenix.services.result.admin.ActorLoginResult
import com.solrenix.services.result.admin.AdminAuthorizeResult
import com.solrenix.services.result.admin.AdminTokenRefreshResult
import com.solrenix.util.networking.retrofit.tasks.TaskCall
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST

interface AdminApi {

    @ServiceMethod
    @Headers("X-Jumbo-Version: 1.0")
    @FormUrlEncoded
    @POST("/api-admin/token/refresh")
    fun refreshToken(@Field("refresh_token") refreshToken: String): TaskCall<AdminTokenRefreshResult>

    @Headers("X-Jumbo-Version: 1.0")
    @POST("/api-admin/actor/login")
    fun actorLogin(@Body actorLogin: ActorLoginRequestDTO): TaskCall<ActorLoginResult>

    /**
     * Entries in overrideHeaders are added as request headers for this call only, next to the
     * static version header.
     */
    @Headers("X-Jumbo-Version: 1.0")
    @POST("/api-admin/logout")
    fun logout(@HeaderMap overrideHeaders: MutableMap<String, String>, @Body logout: LogoutRequestDTO): TaskCall<EmptyResult>

    @Headers("X-Jumbo-Version: 1.0")
    @POST("/api-admin/actor/create-customer")
    fun createCustomer(@Body customer: CreateCustomerRequestDTO): TaskCall<ActorLoginResult>

    /**
     * Admin login shares the ServiceMethod marker with refreshToken, while createCustomer returns
     * the same result type as actorLogin.
     */
    @ServiceMethod
    @Headers("X-Jumbo-Version: 1.0")
    @POST("/api-admin/login")
    fun adminLogin(@Body login: AdminAuthorizeRequestDTO): TaskCall<AdminAuthorizeResult>
}
