/*
 * Wraps a UPnP device for display: toString gives its friendly name, optionally followed by
 * extended information, and equality and hash depend on the device alone.
 */
package zcool.fy.dialog;

import com.mellavan.model.upnp.IUpnpDevice;

public class DeviceDisplay {

    private final IUpnpDevice device;
    private final boolean extendedInformation;

    public DeviceDisplay(IUpnpDevice device, boolean extendedInformation) {
        this.device = device;
        this.extendedInformation = extendedInformation;
    }

    public DeviceDisplay(IUpnpDevice device) {
        this(device, false);
    }

    public IUpnpDevice getDevice() {
        return device;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeviceDisplay that = (DeviceDisplay) o;

        // extendedInformation is not compared, so two wrappers of the same device are equal
        // whatever their flag.
        if (!device.equals(that.device)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return (device == null ? 0 : device.hashCode());
    }

    @Override
    public String toString() {
        if (device == null) {
            return "";
        }

        String name = getDevice().getFriendlyName();

        if (extendedInformation) {
            // The name and extended text are concatenated with no separator.
            return name + getDevice().getExtendedInformation();
        }

        return name;
    }
}
