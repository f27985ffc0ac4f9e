/*
 * Enumerates modem requests, each turning positional string args into an ordered list of
 * ModemDetailsRequest actions. LOGIN wraps a password in a logIn call with fixed session options.
 * The read constants issue getValue calls on device paths, and REBOOT issues one reboot call. The
 * update constants issue setValue calls that write an SSID and/or passphrase on the 2.4 GHz
 * (RADIO2G4) and 5 GHz (RADIO5G) radios, most of them also enabling each radio and its auto
 * channel. In every list the callIDs count up from 0 in list order. getCode yields "0" for LOGIN
 * and "1" for every other constant.
 */
package au.com.velnelor.express.moa.modem.viewmodel

import au.com.velnelor.express.moa.modem.model.ModemDetailsRequest
import au.com.velnelor.express.moa.modem.model.ModemDetailsRequest.Action
import au.com.velnelor.express.moa.modem.model.ModemDetailsRequest.Parameters

/**
 * What each arg means depends on the constant. Constants that read no args ignore any that are
 * passed.
 */
enum class ModemRequest {
    /**
     * args[0] is the password and any further args are ignored.
     */
    LOGIN {
        // The session options are fixed and do not depend on args. They hold one namespace entry,
        // accessLevel 2 and ISO_8601 date-times. Firmware-download and config-change events are
        // on, while passive notification and async RPC are off.
        override fun createActions(vararg args: String): List<Action> {
            // create session options
            val sessionOptions = ModemDetailsRequest.SessionOptions(
                namespaces = listOf(
                    ModemDetailsRequest.NSS(
                        nss = "gtw",
                        uri = "http://sagemcom.com/gateway-data"
                    )
                ),
                applicationName = "ident",
                contextFlags = ModemDetailsRequest.ContextFlags(
                    firmwareDownloadEvent = true,
                    configChangeEvent = true,
                    passiveNotification = false
                ),
                accessLevel = 2,
                capabilityFlags = ModemDetailsRequest.CapabilityFlags(
                    otfMode = true,
                    execEnhanced = true,
                    discoveryMode = true,
                    asyncRpc = false
                ),
                dateTimeFormat = "ISO_8601",
                AnyPathPermissions = "_XMO_WRITE_ONLY_",
                AnyObjectPermissions = "_XMO_UNDEFINED_WRITE_ONLY_"
            )

            // create login action
            return if (args.isNotEmpty()) {
                // A single logIn call with callID 0. persistent is passed as the string "true",
                // not a Boolean. Both paramPaths and objectPath are null, so only the parameters
                // describe the call.
                listOf(
                    Action(
                        callID = 0,
                        methodName = "logIn",
                        parameters = Parameters(
                            password =  args[0],
                            persistent = "true",
                            SessionOptions = sessionOptions,
                            value = null
                        ),
                        paramPaths = null,
                        objectPath = null
                    )
                )
            } else {
                // Calling with no args returns an empty list instead of throwing.
                listOf()
            }
        }
    },
    /**
     * Reads three values in one request and ignores args.
     */
    GET_MODEM_DETAILS {
        // A response can be matched back by its callID. 0 is Device/DeviceInfo, 1 is the NbDiscs
        // count and 2 is the SmartHandoverSettings Enable flag.
        override fun createActions(vararg args: String): List<Action> {
            // create modem details action item
            val getFriendlyName = Action(
                callID = 0,
                methodName = "getValue",
                parameters = null,
                paramPaths = "Device/DeviceInfo",
                objectPath = null
            )

            // create disc count action item
            val getCountAndName = Action(
                callID = 1,
                methodName = "getValue",
                parameters = null,
                paramPaths = "Device/Services/WSHDServices/WSHDDiscsMgt/NbDiscs",
                objectPath = null,
            )

            val getSmartHandoverSettingStatus = Action(
                callID = 2,
                methodName = "getValue",
                parameters = null,
                paramPaths = "Device/WiFi/SmartHandoverSettings/Enable",
                objectPath = null
            )

            // List order matches callIDs 0, 1, 2. If an item is added or removed, keep the two in
            // step.
            return listOf(getFriendlyName, getCountAndName, getSmartHandoverSettingStatus)
        }
    },
    /**
     * Takes no args. The one action has callID 0, targets the Device root and passes source "GUI",
     * with the other parameters null.
     */
    REBOOT {
        override fun createActions(vararg args: String): List<Action> {
            return listOf(
                Action(
                    callID = 0,
                    methodName = "reboot",
                    parameters = Parameters(
                        password = null,
                        persistent = null,
                        SessionOptions = null,
                        source = "GUI",
                        value = null
                    ),
                    paramPaths = "Device",
                    objectPath = null
                )
            )
        }
    },
    /**
     * Reads the whole Device/WiFi/SSIDs subtree in one getValue call with callID 0; args are
     * ignored.
     */
    GET_SSIDS {
        override fun createActions(vararg args: String): List<Action> {
            // create SSIDs action item
            val getSSID = Action(
                callID = 0,
                methodName = "getValue",
                parameters = null,
                paramPaths = "Device/WiFi/SSIDs",
                objectPath = null
            )

            return listOf(getSSID)
        }
    },
    /**
     * Same shape as GET_SSIDS, but it reads Device/WiFi/AccessPoints.
     */
    GET_ACCESS_POINTS {
        override fun createActions(vararg args: String): List<Action> {
            // create access points action item
            val getAccessPoints = Action(
                callID = 0,
                methodName = "getValue",
                parameters = null,
                paramPaths = "Device/WiFi/AccessPoints",
                objectPath = null
            )

            return listOf(getAccessPoints)
        }
    },
    /**
     * Writes args[0] to both the 2.4 GHz WL_PRIV SSID and the 5 GHz WL_VIDEO_5G SSID, so both
     * bands get the same name. With empty args, args[0] throws ArrayIndexOutOfBoundsException.
     */
    UPDATE_SSID_BAND_STEERING {
        // For each band the radio is enabled, then the SSID is written, then auto channel is
        // enabled. This gives callIDs 0-2 for 2.4 GHz and 3-5 for 5 GHz.
        override fun createActions(vararg args: String): List<Action> {
            // Radio Band 24 Enable Action Item
            val radio24Enable = Action(
                callID = 0, // Ascending number
                methodName = "setValue",
                parameters = Parameters(value = true),
                paramPaths = "Device/WiFi/Radios/Radio[Alias=\"RADIO2G4\"]/Enable",
                objectPath = null,
            )
            // Band 24 SSID Set Value Action Item
            val radio24ssid = Action(
                callID = 1, // Ascending number
                methodName = "setValue",
                parameters = Parameters(value = args[0]),
                paramPaths = "Device/WiFi/SSIDs/SSID[Alias=\"WL_PRIV\"]/SSID",
                objectPath = null,
            )
            // Radio Band 24 Auto Channel Enable Action Item
            val radio24AutoChannelEnable = Action(
                callID = 2, // Ascending number
                methodName = "setValue",
                parameters = Parameters(value = true),
                paramPaths = "Device/WiFi/Radios/Radio[Alias=\"RADIO2G4\"]/AutoChannelEnable",
                objectPath = null,
            )

            // Radio Band 5 Enable Action Item
            val radio5Enable = Action(
                callID = 3, // Ascending number
                methodName = "setValue",
                parameters = Parameters(value = true),
                paramPaths = "Device/WiFi/Radios/Radio[Alias='RADIO5G']/Enable",
                objectPath = null,
            )
            // Band 5 SSID Set Value Action Item
            val radio5ssid = Action(
                callID = 4, // Ascending number
                methodName = "setValue",
                parameters = Parameters(value = args[0]),
                paramPaths = "Device/WiFi/SSIDs/SSID[Alias='WL_VIDEO_5G']/SSID",
                objectPath = null,
            )
            // Radio Band 5 Auto Channel Enable Action Item
            val radio5AutoChannelEnable = Action(
                callID = 5, // Ascending number
                methodName = "setValue",
                parameters = Parameters(value = true),
                paramPaths = "Device/WiFi/Radios/Radio[Alias='RADIO5G']/AutoChannelEnable",
                objectPath = null,
            )
            // Six actions with 2.4 GHz first, where each list index equals its callID.
            return listOf(
                radio24Enable, radio24ssid, radio24AutoChannelEnable,
                radio5Enable, radio5ssid, radio5AutoChannelEnable
            )
        }
    },
    /**
     * Passphrase mirror of UPDATE_SSID_BAND_STEERING: args[0] goes to Security/KeyPassphrase on
     * access points PRIV0 and VID1. Empty args throws ArrayIndexOutOfBoundsException.
     */
    UPDATE_PASSWORD_BAND_STEERING {
        override fun createActions(vararg args: String): List<Action> {
            // Radio Band 24 Enable Action Item
            val radio24Enable = Action(
                callID = 0, // Ascending number
                methodName = "setValue",
                parameters = Parameters(value = true),
                paramPaths = "Device/WiFi/Radios/Radio[Alias=\"RADIO2G4\"]/Enable",
                objectPath = null,
            )
            // Band 24 Password Set Value Action Item
            val radio24password = Action(
                callID = 1, // Ascending number
                methodName = "setValue",
                parameters = Parameters(value = args[0]),
                paramPaths = "Device/WiFi/AccessPoints/AccessPoint[Alias=\"PRIV0\"]/Security/KeyPassphrase",
                objectPath = null,
            )
            // Radio Band 24 Auto Channel Enable Action Item
            val radio24AutoChannelEnable = Action(
                callID = 2, // Ascending number
                methodName = "setValue",
                parameters = Parameters(value = true),
                paramPaths = "Device/WiFi/Radios/Radio[Alias=\"RADIO2G4\"]/AutoChannelEnable",
                objectPath = null,
            )

            // Radio Band 5 Enable Action Item
            val radio5Enable = Action(
                callID = 3, // Ascending number
                methodName = "setValue",
                parameters = Parameters(value = true),
                paramPaths = "Device/WiFi/Radios/Radio[Alias=\"RADIO5G\"]/Enable",
                objectPath = null,
            )
            // Band 5 Password Set Value Action Item
            val radio5password = Action(
                callID = 4, // Ascending number
                methodName = "setValue",
                parameters = Parameters(value = args[0]),
                paramPaths = "Device/WiFi/AccessPoints/AccessPoint[Alias=\"VID1\"]/Security/KeyPassphrase",
                objectPath = null,
            )
            // Radio Band 5 Auto Channel Enable Action Item
            val radio5AutoChannelEnable = Action(
                callID = 5, // Ascending number
                methodName = "setValue",
                parameters = Parameters(value = true),
                paramPaths = "Device/WiFi/Radios/Radio[Alias=\"RADIO5G\"]/AutoChannelEnable",
                objectPath = null,
            )
            // Same enable, write, auto-channel order per band as the SSID variant, so callIDs 1
            // and 4 carry the passphrase.
            return listOf(
                radio24Enable, radio24password, radio24AutoChannelEnable,
                radio5Enable, radio5password, radio5AutoChannelEnable
            )
        }
    },
    /**
     * Needs at least two args: args[0] is the SSID and args[1] the passphrase, and each is written
     * to both bands. With fewer than two args the args[1] lookup throws. Unlike the other
     * band-steering constants, it neither enables the radios nor their auto channel.
     */
    UPDATE_BOTH_BAND_STEERING {
        override fun createActions(vararg args: String): List<Action> {
            // Actions are added in callID order, so the add calls below must keep callIDs
            // ascending.
            val actions = mutableListOf<Action>()

            // callID 0 writes the SSID to the 2.4 GHz WL_PRIV entry.
            val radio24ssid = Action(
                callID = 0,
                methodName = "setValue",
                parameters = Parameters(value = args[0]),
                paramPaths = "Device/WiFi/SSIDs/SSID[Alias=\"WL_PRIV\"]/SSID",
                objectPath = null,
            )
            actions.add(radio24ssid)
            // callID 1 writes the passphrase to access point PRIV0.
            val radio24password = Action(
                callID = 1, // Ascending number
                methodName = "setValue",
                parameters = Parameters(value = args[1]),
                paramPaths = "Device/WiFi/AccessPoints/AccessPoint[Alias=\"PRIV0\"]/Security/KeyPassphrase",
                objectPath = null,
            )
            actions.add(radio24password)

            // callID 2 writes the same args[0] SSID to the 5 GHz WL_VIDEO_5G entry.
            val radio5ssid = Action(
                callID = 2, // Ascending number
                methodName = "setValue",
                parameters = Parameters(value = args[0]),
                paramPaths = "Device/WiFi/SSIDs/SSID[Alias='WL_VIDEO_5G']/SSID",
                objectPath = null,
            )
            actions.add(radio5ssid)

            // callID 3 writes the same args[1] passphrase to access point VID1.
            val radio5password = Action(
                callID = 3, // Ascending number
                methodName = "setValue",
                parameters = Parameters(value = args[1]),
                paramPaths = "Device/WiFi/AccessPoints/AccessPoint[Alias=\"VID1\"]/Security/KeyPassphrase",
                objectPath = null,
            )
            actions.add(radio5password)

            // callID 4 sets Device/Services/WifiMeshgAgent/Enable to true on every call; no arg
            // controls it.
            val smart_handover = Action(
                callID = 4, // Ascending number
                methodName = "setValue",
                parameters = Parameters(value = true),
                paramPaths = "Device/Services/WifiMeshgAgent/Enable",
                objectPath = null,
            )
            actions.add(smart_handover)


            // Returns five actions. For example, args ("Home", "secret123") writes SSID Home
            // twice, then passphrase secret123 twice, then the Enable flag.
            return actions
        }
    },
    /**
     * 2.4 GHz only: enable RADIO2G4, write args[0] to the WL_PRIV SSID, then enable auto channel.
     * Empty args throws ArrayIndexOutOfBoundsException.
     */
    UPDATE_SSID_24_GHZ {
        override fun createActions(vararg args: String): List<Action> {
            // Radio Band 24 Enable Action Item
            val radio24Enable = Action(
                callID = 0, // Ascending number
                methodName = "setValue",
                parameters = Parameters(value = true),
                paramPaths = "Device/WiFi/Radios/Radio[Alias=\"RADIO2G4\"]/Enable",
                objectPath = null,
            )
            // Band 24 SSID Set Value Action Item
            val radio24ssid = Action(
                callID = 1, // Ascending number
                methodName = "setValue",
                parameters = Parameters(value = args[0]),
                paramPaths = "Device/WiFi/SSIDs/SSID[Alias=\"WL_PRIV\"]/SSID",
                objectPath = null,
            )
            // Radio Band 24 Auto Channel Enable Action Item
            val radio24AutoChannelEnable = Action(
                callID = 2, // Ascending number
                methodName = "setValue",
                parameters = Parameters(value = true),
                paramPaths = "Device/WiFi/Radios/Radio[Alias=\"RADIO2G4\"]/AutoChannelEnable",
                objectPath = null,
            )
            // Three actions, with callIDs 0, 1 and 2 in list order.
            return listOf(radio24Enable, radio24ssid, radio24AutoChannelEnable)
        }
    },
    /**
     * Same three-step pattern as UPDATE_SSID_24_GHZ, but args[0] becomes the PRIV0 passphrase.
     */
    UPDATE_PASSWORD_24_GHZ {
        override fun createActions(vararg args: String): List<Action> {
            // Radio Band 24 Enable Action Item
            val radio24Enable = Action(
                callID = 0, // Ascending number
                methodName = "setValue",
                parameters = Parameters(value = true),
                paramPaths = "Device/WiFi/Radios/Radio[Alias=\"RADIO2G4\"]/Enable",
                objectPath = null,
            )
            // Band 24 Password Set Value Action Item
            val radio24password = Action(
                callID = 1, // Ascending number
                methodName = "setValue",
                parameters = Parameters(value = args[0]),
                paramPaths = "Device/WiFi/AccessPoints/AccessPoint[Alias=\"PRIV0\"]/Security/KeyPassphrase",
                objectPath = null,
            )
            // Radio Band 24 Auto Channel Enable Action Item
            val radio24AutoChannelEnable = Action(
                callID = 2, // Ascending number
                methodName = "setValue",
                parameters = Parameters(value = true),
                paramPaths = "Device/WiFi/Radios/Radio[Alias=\"RADIO2G4\"]/AutoChannelEnable",
                objectPath = null,
            )
            return listOf(radio24Enable, radio24password, radio24AutoChannelEnable)
        }
    },
    /**
     * Writes both the SSID and the passphrase on 2.4 GHz, but only when exactly two args are
     * given.
     */
    UPDATE_BOTH_24_GHZ {
        override fun createActions(vararg args: String): List<Action> {
            val actions = mutableListOf<Action>()
            // Any other count (0, 1 or 3) skips the block and returns an empty list rather than
            // throwing, unlike the single-value constants.
            if (args.size == 2) {
                // Radio Band 24 Enable Action Item
                val radio24Enable = Action(
                    callID = 0, // Ascending number
                    methodName = "setValue",
                    parameters = Parameters(value = true),
                    paramPaths = "Device/WiFi/Radios/Radio[Alias=\"RADIO2G4\"]/Enable",
                    objectPath = null,
                )
                actions.add(radio24Enable)
                // callID 1 writes args[1] as the passphrase before the SSID, so the order here is
                // enable, passphrase, SSID, auto channel.
                val radio24password = Action(
                    callID = 1, // Ascending number
                    methodName = "setValue",
                    parameters = Parameters(value = args[1]),
                    paramPaths = "Device/WiFi/AccessPoints/AccessPoint[Alias=\"PRIV0\"]/Security/KeyPassphrase",
                    objectPath = null,
                )
                actions.add(radio24password)

                // callID 2 writes args[0] as the WL_PRIV SSID.
                val radio24ssid = Action(
                    callID = 2, // Ascending number
                    methodName = "setValue",
                    parameters = Parameters(value = args[0]),
                    paramPaths = "Device/WiFi/SSIDs/SSID[Alias=\"WL_PRIV\"]/SSID",
                    objectPath = null,
                )
                actions.add(radio24ssid)
                // Auto channel comes last, at callID 3.
                val radio24AutoChannelEnable = Action(
                    callID = 3, // Ascending number
                    methodName = "setValue",
                    parameters = Parameters(value = true),
                    paramPaths = "Device/WiFi/Radios/Radio[Alias=\"RADIO2G4\"]/AutoChannelEnable",
                    objectPath = null,
                )
                actions.add(radio24AutoChannelEnable)
            }
            // Returns either four actions or none.
            return actions
        }
    },
    /**
     * 5 GHz only: enable RADIO5G, write args[0] to the WL_VIDEO_5G SSID, then enable auto channel.
     * Empty args throws ArrayIndexOutOfBoundsException.
     */
    UPDATE_SSID_5_GHZ {
        override fun createActions(vararg args: String): List<Action> {
            // Radio Band 5 Enable Action Item
            val radio5Enable = Action(
                callID = 0, // Ascending number
                methodName = "setValue",
                parameters = Parameters(value = true),
                paramPaths = "Device/WiFi/Radios/Radio[Alias='RADIO5G']/Enable",
                objectPath = null,
            )
            // Band 5 SSID Set Value Action Item
            val radio5ssid = Action(
                callID = 1, // Ascending number
                methodName = "setValue",
                parameters = Parameters(value = args[0]),
                paramPaths = "Device/WiFi/SSIDs/SSID[Alias='WL_VIDEO_5G']/SSID",
                objectPath = null,
            )
            // Radio Band 5 Auto Channel Enable Action Item
            val radio5AutoChannelEnable = Action(
                callID = 2, // Ascending number
                methodName = "setValue",
                parameters = Parameters(value = true),
                paramPaths = "Device/WiFi/Radios/Radio[Alias='RADIO5G']/AutoChannelEnable",
                objectPath = null,
            )
            // Three actions, with callIDs 0, 1 and 2 in list order.
            return listOf(radio5Enable, radio5ssid, radio5AutoChannelEnable)
        }
    },
    /**
     * Same three-step pattern for 5 GHz, with args[0] written as the VID1 passphrase.
     */
    UPDATE_PASSWORD_5_GHZ {
        override fun createActions(vararg args: String): List<Action> {
            // Radio Band 5 Enable Action Item
            val radio5Enable = Action(
                callID = 0, // Ascending number
                methodName = "setValue",
                parameters = Parameters(value = true),
                paramPaths = "Device/WiFi/Radios/Radio[Alias=\"RADIO5G\"]/Enable",
                objectPath = null,
            )
            // Band 5 Password Set Value Action Item
            val radio5password = Action(
                callID = 1, // Ascending number
                methodName = "setValue",
                parameters = Parameters(value = args[0]),
                paramPaths = "Device/WiFi/AccessPoints/AccessPoint[Alias=\"VID1\"]/Security/KeyPassphrase",
                objectPath = null,
            )
            // Radio Band 5 Auto Channel Enable Action Item
            val radio5AutoChannelEnable = Action(
                callID = 2, // Ascending number
                methodName = "setValue",
                parameters = Parameters(value = true),
                paramPaths = "Device/WiFi/Radios/Radio[Alias=\"RADIO5G\"]/AutoChannelEnable",
                objectPath = null,
            )
            return listOf(radio5Enable, radio5password, radio5AutoChannelEnable)
        }
    },
    /**
     * 5 GHz counterpart of UPDATE_BOTH_24_GHZ, also gated on exactly two args. Here the SSID
     * (callID 1) is written before the passphrase (callID 2).
     */
    UPDATE_BOTH_5_GHZ {
        override fun createActions(vararg args: String): List<Action> {
            val actions = mutableListOf<Action>()
            // For example, args ("Home5", "pw") gives four actions, while args ("Home5") gives an
            // empty list.
            if (args.size == 2) {
                // Radio Band 5 Enable Action Item
                val radio5Enable = Action(
                    callID = 0, // Ascending number
                    methodName = "setValue",
                    parameters = Parameters(value = true),
                    paramPaths = "Device/WiFi/Radios/Radio[Alias=\"RADIO5G\"]/Enable",
                    objectPath = null,
                )
                actions.add(radio5Enable)
                val radio5ssid = Action(
                    callID = 1, // Ascending number
                    methodName = "setValue",
                    parameters = Parameters(value = args[0]),
                    paramPaths = "Device/WiFi/SSIDs/SSID[Alias=\"WL_VIDEO_5G\"]/SSID",
                    objectPath = null,
                )
                // args[0] is the SSID.
                actions.add(radio5ssid)
                val radio5password = Action(
                    callID = 2, // Ascending number
                    methodName = "setValue",
                    parameters = Parameters(value = args[1]),
                    paramPaths = "Device/WiFi/AccessPoints/AccessPoint[Alias=\"VID1\"]/Security/KeyPassphrase",
                    objectPath = null,
                )
                // args[1] is the passphrase.
                actions.add(radio5password)
                val radio5AutoChannelEnable = Action(
                    callID = 3, // Ascending number
                    methodName = "setValue",
                    parameters = Parameters(value = true),
                    paramPaths = "Device/WiFi/Radios/Radio[Alias=\"RADIO5G\"]/AutoChannelEnable",
                    objectPath = null,
                )
                actions.add(radio5AutoChannelEnable)
            }
            // Returns either four actions or none.
            return actions
        }
    },
    /**
     * The semicolon ends the constant list so that the abstract createActions and getCode can
     * follow. A new constant goes before it and must override createActions.
     */
    ;

    /**
     * Creates a list of actions for a specific modem request
     *
     * @param args optional parameters
     * @returns a list of actions
     */
    abstract fun createActions(vararg args: String) : List<Action>

    /**
     * @returns the login or normal request code
     */
    fun getCode() = if (this == LOGIN) "0" else "1"
}
