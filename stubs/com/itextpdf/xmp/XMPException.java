/* Stand-in for iText's com.itextpdf.xmp.XMPException (iText is AGPL and not used): an exception with an XMP error code. */
package com.itextpdf.xmp;

public class XMPException extends Exception {
    private final int errorCode;

    public XMPException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
