/*
 * Plain holder for the fields of a standard USB device descriptor; every field is public and
 * starts at zero, with no methods or checks.
 */
package ValdaTor.Driver;

public class USBDeviceDescriptor {

    public byte bLength = 0;
    public byte bDescriptorType = 0;
    public short bcdUSB = 0;
    public byte bDeviceClass = 0;
    public byte bDeviceSubClass = 0;
    public byte bDeviceProtocol = 0;
    public byte bMaxPacketSize0 = 0;
    /**
     * Java shorts are signed, so IDs above 0x7FFF read negative; mask with 0xFFFF before
     * comparing.
     */
    public short idVendor = 0;
    public short idProduct = 0;
    public short bcdDevice;
    public byte iManufacturer = 0;
    public byte iProduct = 0;
    public byte iSerialNumber = 0;
    public byte bNumConfigurations = 0;
}
