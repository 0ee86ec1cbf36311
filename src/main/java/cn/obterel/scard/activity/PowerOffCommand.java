/*
 * Fixes the command to "poweroff"; DeviceCommand sends it and reports the reply.
 */
package cn.obterel.scard.activity;

/**
 * On confirm, powers the device off remotely.
 */
class PowerOffCommand extends DeviceCommand {

    PowerOffCommand(KidsGuardActivity activity, long deviceId) {
        super(activity, deviceId, "poweroff");
    }
}
