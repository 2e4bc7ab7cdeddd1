package com.zalmevex.apblib.sendmoney.dto;

/**
 * Gson body of the FetchStatesRequest call; the callers read none of its fields.
 */
public class FetchStatesRequestDTO {
}
