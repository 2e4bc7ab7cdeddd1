/*
 * Sends a POST whose body is a multipart form of file and text parts, compressed with gzip. Parts
 * collect in mMultipartBuilder through addPart and addTextBody. buildMultipartEntity then turns
 * them into mMultipartEntity and registers the matching Content-Type and Content-Encoding headers.
 * buildMultipartEntity must run before the request is sent, because getBody and getBodyContentType
 * both read mMultipartEntity. APBMultiPartRequestBuilder wraps that order in a chain that ends in
 * build().
 */
package com.zalmevex.apblib.network.volley;

import android.webkit.MimeTypeMap;

import com.zalmevex.apblib.network.APBGsonRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.AuthFailureError;
import com.android.volley.VolleyLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;

public class APBMultipartRequest<T>   extends APBGsonRequest<T> {

        private static final String LOG_TAG = "AIRTEL_BANK_MULTIPART_REQUEST";
        /**
         * Collects parts from addPart and addTextBody until buildMultipartEntity turns them into
         * one entity.
         */
        MultipartEntityBuilder mMultipartBuilder = MultipartEntityBuilder.create();


        /**
         * Null until buildMultipartEntity runs; getBody and getBodyContentType dereference it, so
         * calling either one earlier throws NullPointerException.
         */
        private HttpEntity mMultipartEntity;


        public APBMultipartRequest(String url, Class<T> clazz, BaseVolleyResponseListener<T> listener,boolean fullPath) {
            // 1 is the POST request method
            super(1, url, null,
                    clazz, listener,fullPath);
        }

        @Override
        public void addHeaders(HashMap<String, String> params) {

            super.addHeaders(params);
        }

        public void addPart(String keyName, File file) {
            // A null or missing file adds no part and reports nothing, so the form is sent without
            // that key.
            if (file != null && file.exists()) {
                String mimeType = getFileMimeType(file);
                // Falls back to the generic binary type when getFileMimeType finds no mapping, for
                // example for a file with no extension.
                ContentType contentType = mimeType != null ? ContentType.create(mimeType) : ContentType.DEFAULT_BINARY;
                mMultipartBuilder.addBinaryBody(keyName, file, contentType, file.getName());
            }
        }
        public void addTextBody(String keyName, String value) {
            mMultipartBuilder.addTextBody(keyName, value);
        }

        public void buildMultipartEntity() {
            mMultipartBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
            mMultipartEntity = mMultipartBuilder.build();

            HashMap<String, String> stringStringHashMap = new HashMap<>();
            // The entity's content type carries the generated multipart boundary, so the header is
            // taken from the built entity rather than a fixed string. The gzip header announces
            // the compression that getBody applies.
            stringStringHashMap.put(mMultipartEntity.getContentType().getName(), mMultipartEntity.getContentType().getValue());
            stringStringHashMap.put("Content-Encoding", "gzip");

            addHeaders(stringStringHashMap);
        }

        @Override
        public byte[] getBody() {

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                // Closing the gzip stream writes the gzip trailer into bos, so bos is only read
                // after close. If writing fails, whatever had reached bos is returned, possibly
                // nothing.
                GZIPOutputStream gzipStream = new GZIPOutputStream(bos);
                mMultipartEntity.writeTo(gzipStream);
                gzipStream.close();
            }
            catch (IOException e) {
                VolleyLog.e("IOException writing to ByteArrayOutputStream");
            }
            byte[] stable = bos.toByteArray();
            return stable;
        }

        @Override
        public String getBodyContentType() {
            // Returns the same boundary-bearing value that buildMultipartEntity put into the
            // headers.
            return mMultipartEntity.getContentType().getValue();
        }


        /**
         * Takes the extension from the absolute path and looks it up in MimeTypeMap; returns null
         * when there is no extension or no known type for it.
         */
        public String getFileMimeType(File file) {
            String type = null;
            String url = file.getAbsolutePath();
            String extension = MimeTypeMap.getFileExtensionFromUrl(url);
            if (extension != null) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            }
            return type;
        }

        @Override
        protected Map<String, String> getParams() throws AuthFailureError {
            return super.getParams();
        }


        /**
         * Raw-typed wrapper that creates the request and adds file parts; build() calls
         * buildMultipartEntity, so the returned request already has its entity.
         */
        static class APBMultiPartRequestBuilder {

            APBMultipartRequest mAPBMultipartRequest;


            public APBMultiPartRequestBuilder(String url, Class clas, BaseVolleyResponseListener listener, boolean fullPath) {
                mAPBMultipartRequest = new APBMultipartRequest(url, clas, listener,fullPath);
            }

            public APBMultiPartRequestBuilder addPart(String keyName, File file) {
                mAPBMultipartRequest.addPart(keyName, file);
                return this;
            }

            public APBMultipartRequest build() {
                mAPBMultipartRequest.buildMultipartEntity();
                return mAPBMultipartRequest;
            }
        }
    }
