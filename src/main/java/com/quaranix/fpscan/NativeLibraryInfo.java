package com.quaranix.fpscan;

/**
 * A native library: its system name, the zip resource that carries a copy of it, and the file name
 * that copy is unpacked to.
 */
class NativeLibraryInfo {
    final String libraryName;
    final String resourceName;
    final String fileName;

    NativeLibraryInfo(final String libraryName, final String resourceName, final String fileName) {
        this.libraryName = libraryName;
        this.resourceName = resourceName;
        this.fileName = fileName;
    }
}
