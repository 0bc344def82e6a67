package com.altaro.yerelmedya.data.network.response.modules.custom.channels

import com.altaro.yerelmedya.data.network.response.modules.generic.category.ModuleItems
import com.altaro.yerelmedya.data.network.response.modules.generic.category.Modules

/**
 * A module whose items are channels.
 */
class ModulesForChannel<T : ModuleItems> : Modules<T>()
