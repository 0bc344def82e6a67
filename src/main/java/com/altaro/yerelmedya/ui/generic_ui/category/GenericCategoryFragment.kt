/*
 * Fixes the generic category screen to the plain ModuleItems item type.
 */
package com.altaro.yerelmedya.ui.generic_ui.category

import com.altaro.yerelmedya.data.network.response.modules.generic.category.ModuleItems

class GenericCategoryFragment : GenericCategoryFragmentBase<ModuleItems>()
