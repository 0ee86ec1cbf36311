/*
 * Fixes the command to "monitor"; the request and toast handling come from DeviceCommand.
 */
package cn.obterel.scard.activity;

/**
 * On confirm, asks the device to call back so the parent can listen in.
 */
class MonitorCommand extends DeviceCommand {

    MonitorCommand(KidsGuardActivity activity, long deviceId) {
        super(activity, deviceId, "monitor");
    }
}
