package com.garnerex.retailer.feature.myinfo.dto;

/**
 * Statement-of-account download request; it sends the same fields as the statement request.
 */
public class RetailerSOADownloadRequestDTO extends RetailerSOARequestDTO {
}
