/*
 * Declares the Retrofit endpoints of the file service. Upload and both downloads take a
 * Continuation for the reply, while file info by link id returns a Call.
 */
package app.net;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileApi {

    @Multipart
    @POST(value = "upload")
  Object upload(@Part MultipartBody.Part file, Continuation<? super AnonResponse> i);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
            "Connection: keep-alive"
    })
    @GET("v2/file/{id}/info")
    Call<AnonResponse> getFileInfo(@Path("id") String linkId);

    @GET
    @Streaming
    Object download(@Url String url, Continuation<? super Response<ResponseBody>> i);

    @GET
    Object getFile(@Url String url, Continuation<? super Response<ResponseBody>> i);
}
