/*
 * Carries one SaveRetLocationResponseDTO, taken from the dto package rather than the response
 * package, stored at construction and replaceable through setResponse.
 */
package com.zalmevex.apblib.event;

import com.zalmevex.apblib.dto.SaveRetLocationResponseDTO;

public class SaveRetLocationEvent {
    private SaveRetLocationResponseDTO response;

    public SaveRetLocationEvent(SaveRetLocationResponseDTO response) {
        this.response = response;
    }

    public SaveRetLocationResponseDTO getResponse() {
        return response;
    }

    public void setResponse(SaveRetLocationResponseDTO response) {
        this.response = response;
    }
}
