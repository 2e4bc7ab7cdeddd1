/*
 * Uploads a queue of document images to an OCR service one at a time and merges the replies into
 * one shared response. uploadDocument sends the head of docInfos, and the callback in addCall
 * removes that head, processes the reply, then uploads the next entry, so index 0 is the document
 * in flight. processResponse either parses address lines into an Address or normalises identity
 * fields, and keeps both in the response field across calls. deliverResponse and deliverError
 * reach the listener only after the last queued document is handled.
 */
package com.library.applicationcontroller.ocr;

import com.library.applicationcontroller.ocr.model.Address;
import com.library.applicationcontroller.ocr.model.DocInfo;
import com.library.applicationcontroller.ocr.model.OcrResponse;

import java.io.File;
import java.net.SocketTimeoutException;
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

    /**
     * Receives the batch outcome; when null, results are dropped.
     */
    private OcrResponseListener listener;

    /**
     * Accumulated result shared across the batch, so the address from one reply and the identity
     * fields from another can end up together.
     */
    private OcrResponse response;

    /**
     * Pending uploads; index 0 is the call in flight and is removed when that call finishes.
     */
    private List<DocInfo> docInfos;

    /**
     * Consumes one cleaned address line and records any relation name, pin code and state into
     * response and address; returns the leftover text to be stored as address lines, or an empty
     * string when nothing remains.
     */
    private String extractAddress(String line, Address address) {
        // A leading relation prefix (S/O, D/O, W/O, C/O) carries the relative's name up to the first comma
        if (line.startsWith("S/O") || line.startsWith("s/o") ||
                line.startsWith("D/O") || line.startsWith("d/o") ||
                line.startsWith("W/O") || line.startsWith("w/o") ||
                line.startsWith("C/O") || line.startsWith("c/o")) {
            // substring(4) skips the three-character prefix plus the character after it, e.g. "S/O
            // Ram Kumar, 12 Main Rd" gives "Ram Kumar" and leaves " 12 Main Rd"; any exception
            // here, such as a comma before index 4, leaves the line unchanged.
            try {
                if (response == null) {
                    response = new OcrResponse();
                }
                // Only the first relation name seen is kept; later prefixed lines still lose their
                // prefix segment.
                if (response.getFathersNames() == null) {
                    int splitIndex = line.indexOf(",");
                    String fatherNames = line.substring(4,
                            splitIndex == -1 ? line.length() : splitIndex);
                    response.setFathersNames(fatherNames != null ? fatherNames.trim() : fatherNames);
                }
                // A prefixed line with no comma is consumed entirely.
                if (line.indexOf(",") == -1)
                    return "";
                line = line.substring(line.indexOf(",") + 1);
            } catch (Exception e) {
            }
        }

        // Six-digit pin code; the segment before it is taken as the state
        Matcher matcher = Pattern.compile("(\\d{6}\\b)").matcher(line);
        // The pattern has no leading boundary, so in "1234567" the last six digits "234567" match.
        if (matcher.find()) {
            String pinNumber = matcher.group(1);
            String updatedLine = line.replace(pinNumber, "").trim();
            // A line holding only the pin takes the state from the last stored address line, e.g.
            // lines "Pune", "Maharashtra", "411001" give state "Maharashtra".
            if (updatedLine == null || updatedLine.trim().isEmpty()) {
                address.setPinNumber(pinNumber);
                address.setState(address.getAddressLines() != null && address.getAddressLines().size() > 0 ?
                        (String) address.getAddressLines().get(address.getAddressLines().size() - 1) : null);
                return "";
            }
            // Otherwise the last comma segment is the state, e.g. "Pune, Maharashtra 411001"
            // yields pin "411001", state "Maharashtra" and returns "Pune,".
            String[] tempArr = updatedLine.split(",");
            String state = null;
            if (tempArr.length > 0) {
                state = tempArr[tempArr.length - 1];
                address.setState(state != null ? state.trim() : state);
            }
            address.setPinNumber(pinNumber);
            if (state != null) {
                // replace removes every occurrence of the state text, not only the last segment.
                return updatedLine.replace(state, "");
            }
            return updatedLine;
        } else {
            return line;
        }
    }

    /**
     * Converts day-first dates to MM/dd/yyyy, e.g. "25/12/1990" or "25-12-1990" becomes
     * "12/25/1990"; empty stays empty and unparseable input returns null.
     */
    private String normalizeDate(String date) {
        if (date.equals("")) return "";
        // A bare four-character value such as a lone year returns null without parsing.
        if (date.length() == 4 && !date.contains("/") && !date.contains("-")) return null;

        SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd/yyyy");

        SimpleDateFormat[] sdfArrayIn = new SimpleDateFormat[]{new SimpleDateFormat("dd/MM/yyyy"),
                new SimpleDateFormat("dd-MM-yyyy")};
        Date inputDate = null;
        // Formats are tried in order and the first that parses wins; SimpleDateFormat is lenient
        // by default, so "31/02/1990" rolls over to "03/03/1990".
        for (SimpleDateFormat iFormat : sdfArrayIn) {
            try {
                inputDate = iFormat.parse(date);
                break;
            } catch (ParseException e) {
            }
        }
        if (inputDate != null) {
            return outputFormat.format(inputDate);
        }
        return null;
    }

    /**
     * Maps a missing date to empty first, so only unparseable dates come back as null.
     */
    private String normalizeDateOrEmpty(String date) {
        if (date == null) return "";
        return normalizeDate(date);
    }

    /**
     * Applies one successful HTTP reply: a non-null message is reported as an error, an address
     * list becomes an Address, and any other reply is treated as an identity document. Any
     * exception, such as a null body, becomes a generic error.
     */
    private void processResponse(String apiIdentifier, Response<OcrResponse> response) {
        try {
            OcrResponse ocrResponse = response.body();
            ocrResponse.setRequestId(apiIdentifier);

            if (ocrResponse.getMessage() == null) {
                // An address list with no entries adds nothing and delivers the accumulated
                // response as it stands.
                if (ocrResponse.getAddresses() != null) {
                    if (ocrResponse.getAddresses().size() > 0) {
                        Address address = new Address();
                        for (String line : (List<String>) ocrResponse.getAddresses()) {
                            // Keeps only letters, digits, dot, comma, slash, hyphen and space.
                            line = line.replaceAll("[^a-zA-Z0-9.,/\\- ]", "");
                            line = extractAddress(line, address);
                            if (line != null && !line.isEmpty()) {
                                // Leftover text is split on commas, and each piece becomes its own
                                // address line.
                                String previousLines[] = line.split(",");
                                for (String pl : previousLines) {
                                    address.getAddressLines().add(pl);
                                }
                            }
                        }
                        ocrResponse.setAddress(address);

                        // Only the address goes into the shared response; the other fields of this
                        // reply are not copied there.
                        if (this.response != null) {
                            this.response.setAddress(address);
                        } else {
                            this.response = new OcrResponse();
                            this.response.setAddress(address);
                        }
                    }
                } else {
                    ocrResponse.setDob(normalizeDateOrEmpty(ocrResponse.getDob()));
                    // Proof number prefers voterId, then aadharNo, then panNumber, with spaces
                    // removed, e.g. "AB 12" becomes "AB12".
                    ocrResponse.setProofIdNumber(ocrResponse.getVoterId() != null ?
                            ocrResponse.getVoterId() :
                            ocrResponse.getAadharNo() != null ? ocrResponse.getAadharNo() : ocrResponse.getPanNumber());
                    ocrResponse.setProofIdNumber(ocrResponse.getProofIdNumber() != null ?
                            ocrResponse.getProofIdNumber().replaceAll(" ", "")
                            : ocrResponse.getProofIdNumber());
                    // The name likewise prefers electorsName, then taxerName, then the plain name.
                    ocrResponse.setName(ocrResponse.getElectorsName() != null ? ocrResponse.getElectorsName() :
                            ocrResponse.getTaxerName() != null ? ocrResponse.getTaxerName() : ocrResponse.getName());
                    // This reply replaces the shared response, and only the earlier address is
                    // carried over into it.
                    if (this.response == null) {
                        this.response = ocrResponse;
                    } else {
                        Address address = this.response.getAddress();
                        this.response = ocrResponse;
                        this.response.setAddress(address);
                    }
                }
                deliverResponse(this.response);
            } else {
                deliverError(ocrResponse.getMessage());
            }
        } catch (Exception e) {
            deliverError("Something went wrong. Please try again later.");
        }
    }

    /**
     * Wraps the file at filePath as the form field partName, using the file's own name as the
     * upload filename.
     */
    private MultipartBody.Part createFilePart(String partName, String filePath) {
        File file = new File(filePath);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Reports only once the queue is empty; if an earlier reply left a result, the listener gets
     * onSuccess with it instead of the error.
     */
    private void deliverError(String message) {
        if (listener != null && docInfos.size() <= 0) {
            if (response == null)
                listener.onError(message);
            else{
                listener.onSuccess(response);
            }
        }
    }

    /**
     * Suppressed while documents remain queued, so intermediate replies only update the shared
     * response.
     */
    private void deliverResponse(OcrResponse response) {
        if (listener != null && docInfos.size() <= 0)
            listener.onSuccess(response);
    }

    /**
     * Builds a new service and HTTP client for each upload, posts the image as part "image" to the
     * document type's path, and registers the call under that type value.
     */
    private void uploadDocument(DocType docType, String filePath) {
        ImageUploadApiService service = (ImageUploadApiService) ServiceGenerator.createService(ImageUploadApiService.class);
        MultipartBody.Part file = createFilePart("image", filePath);
        Call<OcrResponse> call = service.uploadImage(docType.getDocType().toLowerCase(), file);
        addCall(call, docType.getDocType());
    }

    @Override
    protected void addCall(Call call, String apiIdentifier) {
        super.addCall(call, apiIdentifier);
        call.enqueue(new Callback<OcrResponse>() {
            @Override
            public void onResponse(Call<OcrResponse> call,
                                   Response<OcrResponse> response) {

                removeCall(apiIdentifier);
                // The head is dropped before processing so that docInfos.size() is zero exactly
                // when this was the last document, which is the condition deliverResponse and
                // deliverError check.
                docInfos.remove(0);
                if (response.isSuccessful()) {
                    processResponse(apiIdentifier, response);
                } else {
                    deliverError(response.code() + ": Something went wrong. Please try again later.");
                }

                // The next document is sent only after this reply is handled, so uploads run one
                // at a time.
                if (docInfos.size() > 0) {
                    uploadDocument(docInfos.get(0).getDocType(), docInfos.get(0).getFilePath());
                }
            }

            @Override
            public void onFailure(Call<OcrResponse> call,
                                  Throwable throwable) {

                removeCall(apiIdentifier);
                // A cancelled call leaves the queue untouched and starts nothing further.
                if (call.isCanceled()) return;
                docInfos.remove(0);
                // A failure with documents still queued is passed over and the next upload starts;
                // only a failure on the last document is reported.
                if (docInfos.size() > 0) {
                    uploadDocument(docInfos.get(0).getDocType(), docInfos.get(0).getFilePath());
                } else {
                    if (throwable instanceof SocketTimeoutException) {
                        deliverError("Connection timeout.");
                    } else {
                        deliverError("Internal Server Error. Please try again later.");
                    }
                }
            }
        });
    }

    /**
     * Receives the batch outcome: onSuccess with the merged response, or onError with a message
     * when no result has been accumulated.
     */
    public interface OcrResponseListener {
        void onSuccess(OcrResponse ocrResponse);

        void onError(String error);
    }
}
