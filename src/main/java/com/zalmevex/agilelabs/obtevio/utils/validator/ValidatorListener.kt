package com.zalmevex.agilelabs.obtevio.utils.validator
