// Stand-in for the embedded chat SDK's file download API (the Retrofit interface that
// app/callbacks/MultiHolder.kt creates), which the first commit lacks and no registry serves.
// Called members only; Retrofit builds the real client from it.
package p8

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApi {
    /** Streams the file at [url], resolved against the client's base URL. */
    @Streaming
    @GET
    fun download(@Url url: String): Call<ResponseBody>
}
