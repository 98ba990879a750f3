/*
 * Lets Retrofit service methods return TaskCall. get accepts only return types whose raw class is
 * TaskCall or a subtype, takes the first type argument as the response type, and createAdapter
 * builds an Adapter with an error-body converter. Each adapted call runs the Retrofit Call
 * synchronously on the default dispatcher when execute is invoked. Successful responses become an
 * Api TaskResult. Unsuccessful ones become an HttpException carrying the status code, the
 * converted error body if conversion worked, and the request host plus encoded query.
 */
package com.solrenix.util.networking.retrofit.tasks

import com.solrenix.util.coroutines.AppDispatchers
import com.solrenix.util.networking.http.HttpException
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A [CallAdapter.Factory] that adapts [TaskCall] calls
 *
 */
class TaskCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawReturnType = CallAdapter.Factory.getRawType(returnType)
        return if (!TaskCall::class.java.isAssignableFrom(rawReturnType)) {
            null
        } else {
            // The cast requires a parameterized type, so a raw TaskCall with no type argument
            // fails here with ClassCastException.
            val returnedType = CallAdapter.Factory.getParameterUpperBound(0, returnType as ParameterizedType)
            createAdapter<Any>(returnedType, annotations, retrofit)
        }
    }

    private class Adapter<T>(
            val responseType: Type,
            val errorConverter: Converter<ResponseBody, Any>
    ) : CallAdapter<T, TaskCall<T>> {

        override fun responseType(): Type {
            return this.responseType
        }

        override fun adapt(call: Call<T>): TaskCall<T> {
            return object : TaskCall<T>() {
                override suspend fun execute(): TaskResult<T> {
                    return withContext(AppDispatchers.defaultDispatcher) {
                        val response = call.execute()
                        if (response.isSuccessful) {
                            // Success results are built without the status code, so their
                            // responseCode comes from the -1 default and is UNCLASSIFIED.
                            @Suppress("UNCHECKED_CAST")
                            response.body()?.let { TaskResult.fromApi(it) }
                                    ?: if (Unit::class.java == responseType) {
                                        // A null body is accepted only when the declared response
                                        // type is Unit, such as TaskCall<Unit> for an empty reply.
                                        TaskResult.fromApi(Unit as T)
                                    } else {
                                        throw KotlinNullPointerException("Body null")
                                    }
                        } else {
                            val code = response.code()
                            var errorBody: Any? = null
                            response.errorBody()?.let {
                                try {
                                    // Conversion failures are swallowed, which leaves errorBody
                                    // null while the HttpException is still thrown.
                                    errorBody = errorConverter.convert(it)
                                } catch (ignored: Exception) {
                                }
                            }
                            // Host and encoded query are joined with no path or '?', so host h
                            // with query a=1 gives ha=1.
                            throw HttpException.create(code, errorBody, call.request().url.host + (call.request().url.encodedQuery ?: ""))
                        }
                    }
                }
            }
        }

    }

    companion object {

        fun <T> createAdapter(responseType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<T, TaskCall<T>> {
            val annotation = annotations.filterIsInstance<ErrorBodyType>().firstOrNull()
            // Without an ErrorBodyType annotation, error bodies are parsed with the same converter
            // as the success type.
            val errorConverter = if (annotation != null) {
                retrofit.responseBodyConverter<Any>(annotation.type.java, annotations)
            } else {
                retrofit.responseBodyConverter<Any>(responseType, annotations)
            }
            return Adapter(responseType, errorConverter)
        }
    }
}
