/*
 * Reads the EMV configuration asset named by the parameter type's path, parses it into a list of
 * beans and pushes them into the payment SDK through the setter that matches the type. The static
 * hasXml flag chooses between the parsed beans and built-in hex strings from ITemplate, but both
 * branches run only after the asset has parsed into a non-empty list. Read, parse and empty-list
 * failures return false. Per-entry SDK failures are only logged, so the method returns true unless
 * the transaction-log fallback fails.
 */
package com.garnerex.aeps.feature.microatm.acpl.others;

import com.zalmevex.apblib.APBLibApp;
import com.garnerex.aeps.feature.microatm.acpl.bean.CRLBean;
import com.garnerex.aeps.feature.microatm.acpl.bean.ExceptionListBean;
import com.garnerex.aeps.feature.microatm.acpl.bean.IllegalXmlException;
import com.garnerex.aeps.feature.microatm.acpl.bean.XmlDataBean;
import com.garnerex.aeps.feature.microatm.acpl.constants.IParamType;
import com.garnerex.aeps.feature.microatm.acpl.constants.ITemplate;
import com.garnerex.aeps.feature.microatm.acpl.utils.BytesUtil;
import com.garnerex.aeps.feature.microatm.acpl.utils.XmlParser;
import com.zenlevex.epaypos.sdk.api.FTPosException;
import com.zenlevex.epaypos.sdk.api.IFTePayPosSdkInterface;
import com.jirui.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class UpdateParamByFile {
	/**
	 * Source switch for every case except TYPE_PR_MACQ: true sends parsed file entries, false
	 * sends ITemplate strings. Nothing in this class assigns it, but it is package-visible and not
	 * final.
	 */
	static boolean hasXml = true;
	//Parameters of mounting payment system
	public static boolean updateParametersByFile(IFTePayPosSdkInterface  payPosSdk,IParamType paramType){
		// Stays null if opening, reading or parsing throws, which sends control to the false
		// return at the end.
		List<XmlDataBean> xmlList = null;
		InputStream is = null;
		try {
			is = APBLibApp.context.getAssets().open(paramType.getPath());
			byte[] buffer = null;
			// The asset size is taken from available() and filled by one read. An empty asset
			// gives length 0 and returns false before any parsing.
			int length = is.available();
			buffer = new byte[length];
			is.read(buffer);
			// The early return still passes through the finally block, so the stream is closed.
			if(length==0){
				Logger.e("Read file fail , path : "+paramType.getPath());
				return false;
			}
			// The type is passed along with the bytes, and later cases test bean classes such as
			// ExceptionListBean and CRLBean.
			xmlList = XmlParser.parseXmlFile(paramType,buffer);//parse array of bytes
		}catch (IOException | XmlPullParserException | IllegalXmlException e){
			Logger.e("Exception: " + e.getMessage());
		}finally {
			try {
				if(is!=null)
					is.close();
			} catch (IOException e) {
				Logger.e("Exception: " + e.getMessage());
			}
		}

		// A null or empty list returns false even when hasXml is false and the templates would not
		// need the file.
		if(xmlList!=null&&xmlList.size()>0) {
			switch (paramType) {
				// Each bean is sent in its own call with its own length.
				case TYPE_EMV_ACQUIRER_PARAM://Default acquirer parameters for transactions
					if (hasXml) {
						for (XmlDataBean xmlDataBean : xmlList) {
							Logger.v("AcquirerData:" + BytesUtil.bytes2HexString(xmlDataBean.getBytes()));
							try {
								// A failing entry is logged and the loop moves on, so later
								// entries are still applied.
								payPosSdk.setAcquirerData(xmlDataBean.getBytes(), xmlDataBean.getTlvLens());
							} catch (FTPosException e) {
								Logger.e("Set transaction parameters fail, Code : " + BytesUtil.int2HexString(e.errorCode));
							}
						}
					}
					else {

						// Each hex string becomes bytes, and its byte count is the length, so
						// "9F02" is sent as 2 bytes with length 2.
						for (String s : ITemplate.DEFAULT_PARAMETERS) {
							byte[] buffer1 = BytesUtil.hexString2Bytes(s);
							int tlvlen1 = buffer1.length;
							try {
								payPosSdk.setAcquirerData(buffer1, tlvlen1);
							} catch (FTPosException e) {
								Logger.e("Set transaction parameters fail, Code : " + BytesUtil.int2HexString(e.errorCode));
							}
						}
					}
					Logger.i("Set default parameters for transactions finish");
					break;
				case TYPE_APP_PARAM_EMV://Add EMV contact application parameters
					if (hasXml) {
						int appCount = 0;
						for (XmlDataBean xmlDataBean : xmlList) {
							appCount++;
							Logger.v("EMV AppParameters：[" + appCount + "]" + BytesUtil.bytes2HexString(xmlDataBean.getBytes()));
							try {
								// The third argument is 0 here and 1 in the contactless case,
								// which is the only difference between the two calls.
								payPosSdk.addAppParameters(xmlDataBean.getBytes(), xmlDataBean.getTlvLens(), 0);
							} catch (FTPosException e) {
								Logger.e("Failed to add EMV contact application parameters , Code : " + BytesUtil.int2HexString(e.errorCode));
							}
						}
					}
					else {
						for (String s : ITemplate.EMV_PARAMETERS) {
							byte[] buffer2 = BytesUtil.hexString2Bytes(s);
							int tlvlen2 = buffer2.length;
							try {
								payPosSdk.addAppParameters(buffer2, tlvlen2, 0);
							} catch (FTPosException e) {
								Logger.e("Failed to add EMV contact application parameters , Code : " + BytesUtil.int2HexString(e.errorCode));
							}
						}
					}
					Logger.i("Add EMV contact application parameters finish");
					break;
				case TYPE_EXCEPTION_LIST://Add exception parameters
					if (hasXml) {
						// Two passes over the list. This first pass sizes the buffer as each
						// ExceptionListBean's length plus a 2-byte prefix, and beans of other
						// classes are skipped in both passes.
						int tlvlen = 0;
						for (XmlDataBean xmlDataBean : xmlList) {
							if (xmlDataBean instanceof ExceptionListBean)
								tlvlen += xmlDataBean.getTlvLens() + 2;
						}
						byte[] buffer3 = new byte[tlvlen];
						int pos = 0;
						for (XmlDataBean xmlDataBean : xmlList) {
							if (xmlDataBean instanceof ExceptionListBean) {
								int len = xmlDataBean.getTlvLens();
								// Big-endian two-byte length prefix, so a length of 300 is written
								// as 0x01 0x2C. Only lengths up to 65535 fit.
								buffer3[pos] = (byte) (len / 256);
								buffer3[pos + 1] = (byte) (len % 256);
								// Copies exactly len bytes, so each bean's byte array must hold at
								// least getTlvLens() bytes.
								System.arraycopy(xmlDataBean.getBytes(), 0, buffer3, pos + 2, len);
								pos += len + 2;
							}
						}
						Logger.v("ExceptionList：" + BytesUtil.bytes2HexString(buffer3));
						try {
							// The whole framed list goes in one call, with the summed length from
							// the first pass.
							payPosSdk.setExceptionList(buffer3, tlvlen);
						} catch (FTPosException e) {
							Logger.e("Failed to add exceptionList parameters , Code : " + BytesUtil.int2HexString(e.errorCode));
						}
					}
					else {
						// In template mode each string is sent in its own call exactly as given,
						// with no length prefix added here.
						for (String s : ITemplate.EXCEPTION_LIST) {
							byte[] buffer3 = BytesUtil.hexString2Bytes(s);
							int tlvlen = buffer3.length;
							try {
								payPosSdk.setExceptionList(buffer3, tlvlen);

							} catch (FTPosException e) {
								Logger.e("Failed to add exceptionList parameters , Code : " + BytesUtil.int2HexString(e.errorCode));
							}
						}
					}
					Logger.i("Add exceptionList parameters finish");
					break;
				case TYPE_APP_PARAM_EMVCL://Add EMV contactless application parameters
					if (hasXml) {
						int appCount = 0;
						for (XmlDataBean xmlDataBean : xmlList) {
							appCount++;
							Logger.v("EMVCL AppParameters：[" + appCount + "]" + BytesUtil.bytes2HexString(xmlDataBean.getBytes()));
							try {
								payPosSdk.addAppParameters(xmlDataBean.getBytes(), xmlDataBean.getTlvLens(), 1);
							} catch (FTPosException e) {
								Logger.e("Failed to add EMV contactless application parameters , Code : " + BytesUtil.int2HexString(e.errorCode));
							}
						}
					}
					else {
						for (String s : ITemplate.EMVCL_PARAMETERS) {
							byte[] buffer2 = BytesUtil.hexString2Bytes(s);
							int tlvlen2 = buffer2.length;
							try {
								payPosSdk.addAppParameters(buffer2, tlvlen2, 1);
							} catch (FTPosException e) {
								Logger.e("Failed to add EMV contactless application parameters , Code : " + BytesUtil.int2HexString(e.errorCode));
							}
						}
					}
					Logger.i("Add EMV contactless application parameters finish");
					break;
				case TYPE_CA_PUBKEY://Add bank card CA public key parameters
					if (hasXml) {
						int caPubCount = 0;
						for (XmlDataBean xmlDataBean : xmlList) {
							caPubCount++;
							// The counter only numbers log lines and is not passed to the SDK.
							Logger.v("CAPubKey：[" + caPubCount + "]" + BytesUtil.bytes2HexString(xmlDataBean.getBytes()));
							try {
								payPosSdk.addCAPubKey(xmlDataBean.getBytes(), xmlDataBean.getTlvLens());
							} catch (FTPosException e) {
								Logger.e("Failed to add  CA public key parameters , Code : " + BytesUtil.int2HexString(e.errorCode));
							}
						}
					}
					else {

						for (String s : ITemplate.CAPUBLICKEY) {
							byte[] buffer4 = BytesUtil.hexString2Bytes(s);
							int tlvlen = buffer4.length;
							try {
								payPosSdk.addCAPubKey(buffer4, tlvlen);
							} catch (FTPosException e) {
								Logger.e("Failed to add  CA public key parameters , Code : " + BytesUtil.int2HexString(e.errorCode));
							}
						}
					}
					Logger.i("Add CA public key parameters finish");
					break;
				case TYPE_EMVCL_DRL:
					if (hasXml) {
						int appCount = 0;
						for (XmlDataBean xmlDataBean : xmlList) {
							appCount++;
							Logger.v("DRL：[" + appCount + "]" + BytesUtil.bytes2HexString(xmlDataBean.getBytes()));
							try {
								payPosSdk.addDRL(xmlDataBean.getBytes(), xmlDataBean.getTlvLens());
							} catch (FTPosException e) {
								Logger.e("Failed to add DRL parameters of EMV contactless , Code : " + BytesUtil.int2HexString(e.errorCode));
							}
						}
					}
					else {
						for (String s : ITemplate.DRL) {
							byte[] buffer2 = BytesUtil.hexString2Bytes(s);
							int tlvlen2 = buffer2.length;
							try {
								payPosSdk.addDRL(buffer2, tlvlen2);
							} catch (FTPosException e) {
								Logger.e("Failed to add DRL parameters of EMV contactless , Code : " + BytesUtil.int2HexString(e.errorCode));
							}
						}
					}
					Logger.i("Add DRL parameters of EMV contactless finish");
					break;
				// Uses the same framing as the exception list. For example, CRL entries of 10 and
				// 5 bytes give a 19-byte buffer laid out as 00 0A, 10 bytes, 00 05, 5 bytes.
				case TYPE_CRL:
					if (hasXml) {
						int len=0;
						for (XmlDataBean xmlDataBean : xmlList) {
							if (xmlDataBean instanceof CRLBean) {
								len += xmlDataBean.getTlvLens() + 2;
							}
						}
						byte[] crlBuffer=new byte[len];
						int pos=0;
						for (XmlDataBean xmlDataBean : xmlList) {
							if (xmlDataBean instanceof CRLBean) {
								int curTlvLen = xmlDataBean.getTlvLens();
								crlBuffer[pos]=(byte)(curTlvLen/256);
								crlBuffer[pos+1]=(byte)(curTlvLen%256);
								System.arraycopy(xmlDataBean.getBytes(),0,crlBuffer,pos+2,curTlvLen);
								pos+=curTlvLen+2;
							}
						}
						Logger.v("CRL：" + BytesUtil.bytes2HexString(crlBuffer));
						try {
							// len equals crlBuffer.length, because both passes select the same
							// CRLBean entries.
							payPosSdk.setCRL(crlBuffer, len);
						} catch (FTPosException e) {
							Logger.e("Failed to add certificate revocation list , Code : " + BytesUtil.int2HexString(e.errorCode));
						}
					}
					else {
						for (String s : ITemplate.CRL) {
							byte[] buffer3 = BytesUtil.hexString2Bytes(s);
							int tlvlen = buffer3.length;
							try {
								payPosSdk.setCRL(buffer3, tlvlen);
							} catch (FTPosException e) {
								Logger.e("Failed to add certificate revocation list , Code : " + BytesUtil.int2HexString(e.errorCode));
							}
						}
					}

					Logger.i("Add certificate revocation list finish");
					break;
				case TYPE_TERM_TRANS_LOG:
					if (hasXml) {
						for (XmlDataBean xmlDataBean : xmlList) {
							Logger.v("TransLogTemplate：" + BytesUtil.bytes2HexString(xmlDataBean.getBytes()));
							try {
								payPosSdk.setTermTransLogTemplate(xmlDataBean.getBytes(), xmlDataBean.getTlvLens());
							} catch (FTPosException e) {
								Logger.e("Configure the transaction log template, " + BytesUtil.int2HexString(e.errorCode) + ":" + e.getMessage());
							}
						}
					}
					else {

						try {
							// A single fixed hex string is used as the fallback template instead
							// of an ITemplate array.
							String s = "1F643C829F369F079F278E9F349F1E9F0D9F0E9F0F9F339F35959F379F019F029F035F255F245A5F34898A5F289F159F169F399F1A9F1C5F2A9A9F219C9F10";
							byte[] bytes = BytesUtil.hexString2Bytes(s);
							payPosSdk.setTermTransLogTemplate(bytes, bytes.length);
						} catch (FTPosException e) {
							Logger.e("Configure the transaction log template, " + BytesUtil.int2HexString(e.errorCode) + ":" + e.getMessage());
							// This is the only SDK failure that changes the method's result.
							return false;
						}
					}
					Logger.i("Configure the transaction log template finish");
					break;
				// There is no hasXml check here, so file entries are always used for this type.
				case TYPE_PR_MACQ:
					for (XmlDataBean xmlDataBean : xmlList) {
						Logger.v("PRMacq：" + BytesUtil.bytes2HexString(xmlDataBean.getBytes()));
						try {
							payPosSdk.addPRMacq(xmlDataBean.getBytes(), xmlDataBean.getTlvLens());
						} catch (FTPosException e) {
							Logger.e("Add RMacq parameters, " + BytesUtil.int2HexString(e.errorCode) + ":" + e.getMessage());
						}
					}
					Logger.i("Add RMacq parameters finish");
					break;
				// Any other type sends nothing yet still returns true once the list is non-empty.
				default:
					break;
			}
		}
		else {
			Logger.e("Parse file data fail , xml list is null ");
			return false;
		}
		// True means the asset parsed into a non-empty list. It does not mean every SDK call
		// succeeded.
		return true;
	}
}
