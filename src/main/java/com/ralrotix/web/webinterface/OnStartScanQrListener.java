package com.ralrotix.web.webinterface;

/**
 * The page asked (through WebJsBridge) to scan a QR code.
 */
public interface OnStartScanQrListener {
    void onStartScanQr();
}
