/*
 * Declares one multipart POST to the OCR endpoint with document type and request id text parts
 * plus an image part, returning an OcrResponse.
 */
package com.jalvono.airtel.ocr_library;

import com.jalvono.airtel.ocr_library.model.OcrResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ImageUploadApiService {
    @Multipart
    @POST("https://openapi.provider.example/gateway/ocr")
    Call<OcrResponse> postDocument(@Part("documentType") RequestBody documentType, @Part("requestId") RequestBody requestId, @Part MultipartBody.Part image);
}
