/*
 * Uploads a list of document images one at a time to an OCR endpoint and merges the results into
 * one OcrResponse for a listener. startUpload sends the first entry, and each Retrofit callback
 * removes the head of the list and starts the next, so requests run strictly in sequence.
 * Responses with address lines are parsed into an Address, and responses with identity fields are
 * normalized; both merge into the shared ocrResponse field. The listener hears nothing until the
 * list is empty, and a merged result is reported as success even if the last step failed.
 */
package com.jalvono.airtel.ocr_library;

import com.jalvono.airtel.ocr_library.model.Address;
import com.jalvono.airtel.ocr_library.model.DocInfo;
import com.jalvono.airtel.ocr_library.model.OcrResponse;

import java.io.File;
import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageUploadHandler extends RetrofitTask {
    private final String partName = "image";
    private final String docTypeKey = "DOC_TYPE";
    /**
     * Queue of pending documents; index 0 is the one in flight. The caller's list is kept by
     * reference, so it empties as uploads complete.
     */
    private List<DocInfo> docInfos;
    private final OcrResponseListener listener;
    /**
     * Result built up across the documents of one upload run; it is read and written by
     * handleResponse, parseAddressLines and notifyFailure.
     */
    private OcrResponse ocrResponse;

    public interface OcrResponseListener {
        void onError(String message);

        void onSuccess(OcrResponse ocrResponse);
    }

    public ImageUploadHandler(OcrResponseListener ocrResponseListener) {
        this.listener = ocrResponseListener;
    }

    /**
     * Precondition: a non-empty list, otherwise the checked InvalidRequestException is thrown
     * without being declared. The response is cleared first so nothing carries over from an
     * earlier run. Only the first document is sent here; the rest are chained from the callbacks.
     */
    public void startUpload(List<DocInfo> images) {
        validateDocuments(images);
        this.docInfos = images;
        if (this.ocrResponse != null) {
            this.ocrResponse = null;
        }
        uploadDocument(this.docInfos.get(0).getDocType(), this.docInfos.get(0).getDocNumber());
    }

    private void uploadDocument(DocType DocumentType, String documentUrl) {
        ImageUploadApiService apiService = ServiceGenerator.createService(ImageUploadApiService.class);
        // The getDocNumber() value passed in is opened as the image's file path, and the part is
        // always named "img".
        MultipartBody.Part body = createImagePart("image", "img", documentUrl);
        // The requestId part is the current time in milliseconds, but the call is keyed by the doc
        // type string, and handleResponse later stores that key as the response's requestId.
        registerCall(apiService.postDocument(createTextBody(DocumentType.getDocType()), createTextBody(String.valueOf(System.currentTimeMillis())), body), DocumentType.getDocType());
    }

    private MultipartBody.Part createImagePart(String partName, String fileName, String filePath) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        if (fileName == null) {
            fileName = file.getName();
        }
        return MultipartBody.Part.createFormData(partName, fileName, requestFile);
    }

    private RequestBody createTextBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    private void validateDocuments(List<DocInfo> docInfos) {
        if (docInfos == null || docInfos.size() <= 0) {
            throw ImageUploadHandler.<RuntimeException>sneakyThrow(new InvalidRequestException("Some inputs in request are missing."));
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the erased cast lets the
        // original checked exception propagate unchanged.
        throw (T) thrown;
    }

    @Override
    protected void registerCall(Call call, final String key) {
        // The call is recorded before enqueue so it is already in the map when a callback removes
        // it.
        super.registerCall(call, key);
        call.enqueue(new Callback<OcrResponse>() {
            @Override
            public void onResponse(Call<OcrResponse> call, Response<OcrResponse> response) {
                ImageUploadHandler.this.removeCall(key);
                // The head is removed before any notification, so notifySuccess and notifyFailure,
                // which need an empty list, fire only for the last document.
                ImageUploadHandler.this.docInfos.remove(0);
                if (response.isSuccessful()) {
                    ImageUploadHandler.this.handleResponse(key, response);
                } else {
                    int statusCode = response.code();
                    ImageUploadHandler.this.notifyFailure(statusCode + ": Something went wrong. Please try again later.");
                }
                // The next document is started whether this one succeeded or failed.
                if (ImageUploadHandler.this.docInfos.size() > 0) {
                    ImageUploadHandler imageUploadHandler = ImageUploadHandler.this;
                    imageUploadHandler.uploadDocument(((DocInfo) imageUploadHandler.docInfos.get(0)).getDocType(), ((DocInfo) ImageUploadHandler.this.docInfos.get(0)).getDocNumber());
                }
            }

            @Override
            public void onFailure(Call<OcrResponse> call, Throwable t) {
                ImageUploadHandler.this.removeCall(key);
                // A cancelled call stops the chain and leaves its document at the head of the
                // list.
                if (!call.isCanceled()) {
                    ImageUploadHandler.this.docInfos.remove(0);
                    if (ImageUploadHandler.this.docInfos.size() > 0) {
                        ImageUploadHandler imageUploadHandler = ImageUploadHandler.this;
                        imageUploadHandler.uploadDocument(((DocInfo) imageUploadHandler.docInfos.get(0)).getDocType(), ((DocInfo) ImageUploadHandler.this.docInfos.get(0)).getDocNumber());
                    } else if (t instanceof SocketTimeoutException) {
                        ImageUploadHandler.this.notifyFailure("Connection timeout.");
                    } else {
                        ImageUploadHandler.this.notifyFailure("Internal Server Error. Please try again later.");
                    }
                }
            }
        });
    }

    private void handleResponse(String key, Response<OcrResponse> response) {
        try {
            OcrResponse ocrResponse1 = response.body();
            // A null body throws here, and the catch below turns that into a failure notification.
            ocrResponse1.setRequestId(key);
            if (ocrResponse1.getMessage() != null) {
                notifyFailure(ocrResponse1.getMessage());
                return;
            } else if (ocrResponse1.getAddresses() != null) {
                if (ocrResponse1.getAddresses().size() > 0) {
                    Address address = new Address();
                    for (String line : ocrResponse1.getAddresses()) {
                        // Characters other than letters, digits, period, comma, slash, hyphen and
                        // space are removed before parsing. Example: "S/O Ram Kumar, 12 Main Rd,
                        // Delhi 110001" gives father name "Ram Kumar", PIN "110001", state
                        // "Delhi", and returns "12 Main Rd,", which the split below turns into the
                        // single line "12 Main Rd".
                        line = line.replaceAll("[^a-zA-Z0-9.,/\\- ]", "");
                        String tempAddress = parseAddressLines(line, address);
                        if (!(tempAddress == null || tempAddress.isEmpty())) {
                            for (String addressLine : tempAddress.split(",")) {
                                address.getAddressLine().add(addressLine);
                            }
                        }
                    }
                    ocrResponse1.setAddress(address);
                    OcrResponse ocrResponse = this.ocrResponse;
                    // Address lines merge into the accumulated response; an empty address list
                    // changes nothing and the existing value, possibly null, is passed on.
                    if (ocrResponse != null) {
                        ocrResponse.setAddress(address);
                    } else {
                        OcrResponse ocrResponse2 = new OcrResponse();
                        this.ocrResponse = ocrResponse2;
                        ocrResponse2.setAddress(address);
                    }
                }
            } else {
                ocrResponse1.setDob(formatDateOrEmpty(ocrResponse1.getDob()));
                // Proof id priority is voter id, then Aadhar number, then PAN; spaces are stripped
                // next.
                ocrResponse1.setProofIdNumber(ocrResponse1.getVoterId() != null ? ocrResponse1.getVoterId() : ocrResponse1.getAadharNo() != null ? ocrResponse1.getAadharNo() : ocrResponse1.getPanNumber());
                ocrResponse1.setProofIdNumber(ocrResponse1.getProofIdNumber() != null ? ocrResponse1.getProofIdNumber().replaceAll(" ", "") : ocrResponse1.getProofIdNumber());
                // Name priority is electors name, then taxer name, then the plain name.
                ocrResponse1.setName(ocrResponse1.getElectorsName() != null ? ocrResponse1.getElectorsName() : ocrResponse1.getTaxerName() != null ? ocrResponse1.getTaxerName() : ocrResponse1.getName());
                OcrResponse ocrResponse = this.ocrResponse;
                if (ocrResponse == null) {
                    this.ocrResponse = ocrResponse1;
                } else {
                    // Keep the address collected from an earlier document.
                    Address addressLines = ocrResponse.getAddress();
                    this.ocrResponse = ocrResponse1;
                    ocrResponse1.setAddress(addressLines);
                }
            }
            // This is a no-op until the queue is empty, so intermediate results are only stored.
            notifySuccess(this.ocrResponse);
        } catch (Exception e) {
            notifyFailure("Something went wrong. Please try again later.");
        }
    }

    // A line with a relation prefix (S/O, D/O, W/O, C/O) carries a name up to the first comma;
    // a six-digit PIN code, if found, is stored with the city written before it.
    private String parseAddressLines(String tempLine, Address address) {
        String rem = tempLine;
        if (!tempLine.startsWith("S/O") && !tempLine.startsWith("s/o") && !tempLine.startsWith("D/O") && !tempLine.startsWith("d/o") && !tempLine.startsWith("W/O") && !tempLine.startsWith("w/o") && !tempLine.startsWith("C/O") && !tempLine.startsWith("c/o")) {
            rem = tempLine;
        } else {
            try {
                if (this.ocrResponse == null) {
                    this.ocrResponse = new OcrResponse();
                }
                // Only the first relation line of a run sets the father name; later ones are
                // skipped but still have their prefix cut off.
                if (this.ocrResponse.getFathersNames() == null) {
                    OcrResponse ocrResponse1 = this.ocrResponse;
                    int i = 4;
                    int endBound = rem.indexOf(",");
                    if (endBound == -1) {
                        // Without a comma the name runs to the end of the line; a line shorter
                        // than four characters throws, and that is swallowed.
                        endBound = rem.length();
                    }
                    // Index 4 skips the three-character prefix and the space that is expected
                    // after it.
                    ocrResponse1.setFathersNames(rem.substring(i, endBound));
                }
                if (rem.indexOf(",") == -1) {
                    // A relation line with no comma contributes no address text.
                    return "";
                }
                rem = rem.substring(rem.indexOf(",") + 1);
            } catch (Exception e) {
            }
        }
        // The first run of six digits ending at a word boundary is taken as the PIN.
        Matcher m = Pattern.compile("(\\d{6}\\b)").matcher(rem);
        if (m.find()) {
            String pin = m.group(1);
            // replace removes every occurrence of the PIN text, not just the match.
            rem = rem.replace(pin, "").trim();
            String city = "";
            int pinPosInLst = rem.lastIndexOf(",");
            String[] parts = rem.split(",");
            if (parts.length > 0) {
                // The last comma-separated piece left after removing the PIN is stored, trimmed,
                // as the state; then every occurrence of it is removed from the returned text.
                city = parts[parts.length - 1];
                address.setState(city != null ? city.trim() : city);
            } else {
                city = null;
            }
            address.setPinNumber(pin);
            if (city != null) {
                rem = rem.replace(city, "");
            }
        }
        return rem;
    }

    private String formatDateOrEmpty(String date) {
        if (date == null) {
            return "";
        }
        // A null date becomes an empty string, while a value that no format can parse becomes
        // null.
        return parseDate(date);
    }

    private String parseDate(String value) {
        if (value.equals("")) {
            return "";
        }
        // A bare four-character value (e.g. only a year) is not converted.
        if (value.length() != 4 || value.contains("/") || value.contains("-")) {
            // Formatters are created on each call, so no SimpleDateFormat instance is shared
            // between calls.
            DateFormat outputFormat = new SimpleDateFormat("MM/dd/yyyy");
            // The formats are tried in order: "15/08/1990" matches the first, while "15-08-1990"
            // fails it and matches the second; both yield "08/15/1990".
            SimpleDateFormat[] inputFormats = {new SimpleDateFormat("dd/MM/yyyy"), new SimpleDateFormat("dd-MM-yyyy")};
            Date inputDate = null;
            int length = inputFormats.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                try {
                    inputDate = inputFormats[i].parse(value);
                    break;
                } catch (ParseException e) {
                    i++;
                }
            }
            if (inputDate != null) {
                return outputFormat.format(inputDate);
            }
            return null;
        }
        return value;
    }

    private void notifySuccess(OcrResponse ocrResponse2) {
        OcrResponseListener ocrResponseListener = this.listener;
        // A null listener drops the result.
        if (ocrResponseListener != null && this.docInfos.size() <= 0) {
            ocrResponseListener.onSuccess(ocrResponse2);
        }
    }

    private void notifyFailure(String message) {
        OcrResponseListener ocrResponseListener = this.listener;
        if (ocrResponseListener != null && this.docInfos.size() <= 0) {
            OcrResponse ocrResponse2 = this.ocrResponse;
            // If any earlier document produced a result, the failure is hidden and that partial
            // result goes to onSuccess instead of onError.
            if (ocrResponse2 == null) {
                ocrResponseListener.onError(message);
            } else {
                ocrResponseListener.onSuccess(ocrResponse2);
            }
        }
    }
}
