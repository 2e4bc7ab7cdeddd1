/*
 * Retrofit interface that POSTs one image as multipart to a path chosen by document type and
 * returns a Call for the parsed OcrResponse.
 */
package com.library.applicationcontroller.ocr;

import com.library.applicationcontroller.ocr.model.OcrResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ImageUploadApiService {

    @POST("/{documentType}")
    @Multipart
    Call<OcrResponse> uploadImage(@Path("documentType") String documentType, @Part MultipartBody.Part file);

}
