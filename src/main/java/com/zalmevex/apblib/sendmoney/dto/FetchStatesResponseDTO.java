package com.zalmevex.apblib.sendmoney.dto;

/**
 * Gson body of the FetchStatesResponse call; the callers read none of its fields.
 */
public class FetchStatesResponseDTO {
}
