/*
 * Turns a national biller-list reply into a RetFetchBillNationalResponseDto, copying code,
 * errorCode and messageText and building billers by hand. Each biller is first mapped by Gson,
 * then its reference1 to reference5 values, each a JSON string, are reparsed: an object with a
 * config array goes through getConfigDto, one with a validation object through getValidationDto.
 * fetchEvent must be set before parsing, because on a successful reply it picks which
 * shared-preference keys receive the raw reply and the day of year. Any exception outside the
 * per-reference guards sets mCode to -1 and leaves the DTO partly filled.
 */
package com.zalmevex.apblib.utility.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.utility.dto.ConfigDto;
import com.zalmevex.apblib.utility.dto.RetFetchBillNationalResponseDto;
import com.zalmevex.apblib.utility.dto.ValidationDto;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class RetFetchBillNationalResponse extends APBResponse {

    private RetFetchBillNationalResponseDto responseDTO;
    /**
     * Set only by the two-argument constructor; 1005 and 1008 are the only values that trigger
     * caching, and any other value caches nothing.
     */
    private int fetchEvent;

    /**
     * Builds one ConfigDto.Config per element of the config array, copying reference1 to
     * reference4, label and validation where present. k is the count of references the biller
     * already has, which equals this reference's zero-based position because the caller stops at
     * the first gap, and it sets how many of the element's references go into its config string.
     * An empty array gives a ConfigDto with an empty list.
     */
    private ConfigDto getConfigDto(JsonObject jsonObject, int k) {
        ConfigDto configDto = new ConfigDto();
        JsonArray configArray = jsonObject.getAsJsonArray("config");
        ArrayList<ConfigDto.Config> configArr = new ArrayList<>();
        for (int j = 0; j < configArray.size(); j++) {

            JsonObject configObject = configArray.get(j).getAsJsonObject();
            ConfigDto.Config conf = configDto.new Config();

            if (configObject.has("reference1"))
                conf.setReference1(configObject.get("reference1").getAsString());
            if (configObject.has("reference2"))
                conf.setReference2(configObject.get("reference2").getAsString());
            if (configObject.has("reference3"))
                conf.setReference3(configObject.get("reference3").getAsString());
            if (configObject.has("reference4"))
                conf.setReference4(configObject.get("reference4").getAsString());
            // k of 0 matches no case, so the key stays "*". Example with k = 2, reference1 "A" and
            // reference2 "B": case 2 makes "*B*", then case 1 makes "*A*B*"; with reference2
            // absent the result is "*A**".
            String configKey = "*";
            // Builds "*ref1*...*refk*" from the first k references; cases fall through on purpose
            switch (k) {
                case 4:
                    if (conf.getReference4() == null)
                        configKey = "*" + configKey;
                    else
                        configKey = "*" + conf.getReference4() + configKey;
                case 3:
                    if (conf.getReference3() == null)
                        configKey = "*" + configKey;
                    else
                        configKey = "*" + conf.getReference3() + configKey;
                case 2:
                    if (conf.getReference2() == null)
                        configKey = "*" + configKey;
                    else
                        configKey = "*" + conf.getReference2() + configKey;
                case 1:
                    if (conf.getReference1() == null)
                        configKey = "*" + configKey;
                    else
                        configKey = "*" + conf.getReference1() + configKey;
                    break;
            }
            conf.setConfigString(configKey);

            if (configObject.has("label")) {
                conf.setLabel(configObject.get("label").getAsString());
            }
            // ValidationC is attached only when the element has a validation object; otherwise
            // conf has none.
            if (configObject.has("validation")) {
                ConfigDto.ValidationC validationC = configDto.new ValidationC();
                JsonObject validation = configObject.getAsJsonObject("validation");

                if (validation.has("min"))
                    validationC.setMin(validation.get("min").getAsString());
                if (validation.has("max"))
                    validationC.setMax(validation.get("max").getAsString());
                if (validation.has("type"))
                    validationC.setType(validation.get("type").getAsString());
                if (validation.has("id"))
                    validationC.setId(validation.get("id").getAsString());
                if (validation.has("label"))
                    validationC.setLabel(validation.get("label").getAsString());
                // fixed may be an array of label/value objects or a single value; the array form
                // is tried first.
                if (validation.has("fixed")) {
                    try {
                        JsonArray fixArray = validation.getAsJsonArray("fixed");
                        ArrayList<ConfigDto.LabelValuePair> fixedArr = new ArrayList<>();
                        for (int l = 0; l < fixArray.size(); l++) {
                            JsonObject fixObject = fixArray.get(l).getAsJsonObject();
                            ConfigDto.LabelValuePair labelValuePair = configDto.new LabelValuePair();
                            if (fixObject.has("label"))
                                labelValuePair.setLabel(fixObject.get("label").getAsString());
                            if (fixObject.has("value"))
                                labelValuePair.setValue(fixObject.get("value").getAsString());
                            fixedArr.add(labelValuePair);
                        }
                        validationC.setFixed(fixedArr);
                    } catch (Exception e) {
                        // Reached when fixed is not an array of objects: any partly built list is
                        // dropped and fixed is read as one string; if that also throws, neither
                        // form is set.
                        try {
                            validationC.setFixedStr(validation.get("fixed").getAsString());
                        } catch (Exception e1) {

                        }

                    }
                }
                conf.setValidationC(validationC);
            }
            configArr.add(conf);
        }
        configDto.setConfig(configArr);
        return configDto;
    }

    /**
     * Expects jsonObject to hold a validation object; the caller only calls this in that case,
     * since a null validation would make the has calls throw.
     */
    private ValidationDto getValidationDto(JsonObject jsonObject) {
        ValidationDto validationDto = new ValidationDto();
        if (jsonObject.has("id")) {
            validationDto.setId(jsonObject.get("id").getAsString());
        }
        if (jsonObject.has("label")) {
            validationDto.setLabel(jsonObject.get("label").getAsString());
        }
        // Unlike getConfigDto, id and label are taken from the outer object, and a ValidationV is
        // always attached even when validation is empty.
        ValidationDto.ValidationV validationV = validationDto.new ValidationV();
        JsonObject validation = jsonObject.getAsJsonObject("validation");

        if (validation.has("min")) {
            validationV.setMin(validation.get("min").getAsString());
        }
        if (validation.has("max")) {
            validationV.setMax(validation.get("max").getAsString());
        }
        if (validation.has("type")) {
            validationV.setType(validation.get("type").getAsString());
        }
        // Same fallback as in getConfigDto: array of label/value objects first, then a single
        // string, then nothing.
        if (validation.has("fixed")) {
            try {
                JsonArray fixArray = validation.getAsJsonArray("fixed");
                ArrayList<ValidationDto.LabelValuePair> fixedArr = new ArrayList<>();
                for (int l = 0; l < fixArray.size(); l++) {
                    JsonObject fixObject = fixArray.get(l).getAsJsonObject();
                    ValidationDto.LabelValuePair labelValuePair = validationDto.new LabelValuePair();
                    if (fixObject.has("label")) {
                        labelValuePair.setLabel(fixObject.get("label").getAsString());
                    }
                    if (fixObject.has("value")) {
                        labelValuePair.setValue(fixObject.get("value").getAsString());
                    }
                    fixedArr.add(labelValuePair);
                }
                validationV.setFixed(fixedArr);
            } catch (Exception e) {
                try {
                    validationV.setFixedStr(validation.get("fixed").getAsString());
                } catch (Exception e1) {
                }
            }
        }
        validationDto.setValidation(validationV);
        return validationDto;
    }

    /**
     * responseDTO is created before the try so each Configurable, an inner instance of it, has an
     * enclosing object, and so a caller still gets the fields read before any failure.
     */
    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        responseDTO = new RetFetchBillNationalResponseDto();
        try {
            if (response.has("code"))
                responseDTO.setCode(response.getString("code"));
            if (response.has("errorCode"))
                responseDTO.setErrorCode(response.getString("errorCode"));
            if (response.has("messageText"))
                responseDTO.setMessageText(response.getString("messageText"));

            // Without a billers key the billers list is left unset and nothing is cached.
            if (response.has("billers")) {
                JSONArray billersArray = response.getJSONArray("billers");
                ArrayList<RetFetchBillNationalResponseDto.Biller> billerArr = new ArrayList<>();
                String keyrefs[] = {"reference1", "reference2", "reference3", "reference4", "reference5"};

                for (int i = 0; i < billersArray.length(); i++) {
                    JSONObject billerObject = billersArray.getJSONObject(i);
                    // Gson fills the plain biller fields; the references list is then built
                    // separately and set on the biller.
                    RetFetchBillNationalResponseDto.Biller biller = gson.fromJson(billerObject.toString(), RetFetchBillNationalResponseDto.Biller.class);
                    String keyref;

                    ArrayList<RetFetchBillNationalResponseDto.Configurable> reference = new ArrayList<>();

                    // The loop stops at the first missing key, so reference3 is ignored when
                    // reference2 is absent and the list stays contiguous from reference1.
                    for (int k = 0; k < keyrefs.length; k++) {
                        if (billerObject.has(keyrefs[k])) {
                            RetFetchBillNationalResponseDto.Configurable config = responseDTO.new Configurable();
                            // A value that is not a JSON object string, or that fails inner
                            // parsing, still leaves an empty Configurable to be added, so list
                            // positions keep matching referenceN.
                            try {
                                keyref = billerObject.getString(keyrefs[k]);
                                JsonParser parser = new JsonParser();
                                JsonObject jsonObject = parser.parse(keyref).getAsJsonObject();
                                // If a reference has both config and validation, only config is
                                // read.
                                if (jsonObject.has("config")) {
                                    config.setConfig(getConfigDto(jsonObject, reference.size()));
                                } else if (jsonObject.has("validation")) {
                                    config.setValidation(getValidationDto(jsonObject));
                                }
                            } catch (Exception e) {
                            }
                            reference.add(config);
                        } else break;

                    }
                    biller.setReferences(reference);
                    billerArr.add(biller);
                }
                responseDTO.setBillers(billerArr);
                // Caching needs both a billers key and a code equal to "0", compared
                // case-insensitively.
                if (responseDTO.getCode() != null && responseDTO.getCode().equalsIgnoreCase("0")) {

                    // Each of the two handled events writes its own pair of preference keys: the
                    // raw reply string and the current day of year (1 to 366).
                    switch (fetchEvent) {
                        case 1005:
                            APBSharedPrefrenceUtil.putString("nationalBillersCatched", response.toString());
                            APBSharedPrefrenceUtil.putInteger("catchedNationalBillerDAte", Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                            break;
                        case 1008:
                            APBSharedPrefrenceUtil.putString("nationalWaterBillersCached", response.toString());
                            APBSharedPrefrenceUtil.putInteger("cachedNationalBillerWaterDate", Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                            break;
                    }
                }
            }
        } catch (Exception e) {
            mCode = -1;
        }

    }

    public RetFetchBillNationalResponseDto getResponseDTO() {
        return responseDTO;
    }

    public RetFetchBillNationalResponse(Exception exception) {
        super(exception);
    }

    public RetFetchBillNationalResponse(String response) {
        super(response);
    }

    /**
     * fetchEvent is assigned before parseJsonResponse runs, because the parse reads it when
     * deciding what to cache.
     */
    public RetFetchBillNationalResponse(JSONObject response, int fetchEvent) {
        super(response);
        this.fetchEvent = fetchEvent;
        parseJsonResponse(response);
    }

}
