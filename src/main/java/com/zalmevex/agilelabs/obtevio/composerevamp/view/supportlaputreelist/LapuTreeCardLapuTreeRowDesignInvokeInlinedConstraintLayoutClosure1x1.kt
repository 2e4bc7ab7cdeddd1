/*
 * Builds the contents of one row card inside a ConstraintLayout scope: a round title badge at the
 * start, a column of text in the middle and a row of two icon images after it. The class is used
 * as a composable lambda, and invoke only calls renderContent. Each pass writes the trigger state,
 * sets the composition source if it is still unknown, resets the scope, and creates fresh
 * references that tie the three children's constraints together. It ends with a SideEffect that
 * gets the scope, the expanded and selected states and the channel. hasSubtitle decides both which
 * text lines appear and whether the icons can be seen and clicked.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.view.supportlaputreelist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.composerevamp.base.ui.theme.black
import com.zalmevex.agilelabs.obtevio.composerevamp.base.ui.theme.lightPrimary
import com.zalmevex.agilelabs.obtevio.composerevamp.base.ui.theme.mistGray
import com.zalmevex.agilelabs.obtevio.composerevamp.base.ui.theme.sharedSecondary

import kotlinx.coroutines.channels.Channel

/**
 * Content of the row's ConstraintLayout.
 */
class LapuTreeCardLapuTreeRowDesignInvokeInlinedConstraintLayoutClosure1x1(
    private val recomposeTrigger: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val expandedState: MutableState<Boolean>,
    private val selectedState: MutableState<Boolean>,
    private val title : String,
    private val subtitle : String,
    private val hasSubtitle : Boolean,
    private val subtitleText: String?,
    private val merchantCode: String,
    private val flavour: String,
    private val onIconOneClick: (String) -> Unit,
    private val onIconTwoClick: (String) -> Unit
) : @Composable () -> Unit {

  @Composable
  private fun renderContent(){
    // The state is written on every composition, so code that reads recomposeTrigger sees a write
    // each time this content is composed.
    recomposeTrigger.value = Unit
    // Only a pass that finds Unknown changes the source; a value that is already set stays as it
    // is.
    if (compositionSource.value == CompositionSource.Unknown) {
      compositionSource.value = CompositionSource.Content
    }
    // The reset runs before createRefs, so each recomposition builds its references and
    // constraints from a cleared scope.
    scope.reset()
    scope.apply {
        // The three references are destructured in order: badge, middle column and icon row. The
        // constraint closures below refer to each other through them.
        val (iconOneRef, coldContainerRef, iconTwoRef) = createRefs()
        // Padding comes before size, so the 48dp circle is drawn inside the padding. The badge
        // takes 16 + 48 + 12 = 76dp of width and 20 + 48 + 20 = 88dp of height.
        Text(
      text = title,
      fontSize = 14.sp,
      color = sharedSecondary,
      fontWeight = FontWeight.a(),
      textAlign = TextAlign.a(),
      modifier = Modifier
        .padding(start = 16.dp, top = 20.dp, end = 12.dp, bottom = 20.dp)
        .size(48.dp)
        .background(lightPrimary, CircleShape)
        .wrapContentSize(align = Alignment.e())
        .constrainAs(iconOneRef) {
          // Top and bottom are both linked to the parent, so the badge's vertical position is set
          // between the 6dp and 10dp margins.
          top.linkTo(parent.top, 6.dp)
          start.linkTo(parent.start, 10.dp)
          bottom.linkTo(parent.bottom, 10.dp)
        }
    )
        // The column gets its constraints from a closure that receives the badge and icon row
        // references. Its children are spaced 6dp apart inside 16dp of top and bottom padding.
        Column (
      modifier = Modifier
    .padding(top = 16.dp, bottom = 16.dp)
    .constrainAs(coldContainerRef, LapuTreeCardLapuTreeRowDesignClosure1x1x2x1(iconOneRef, iconTwoRef)),
      verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.i()),
      horizontalAlignment = Alignment.k()
    ){
      Text(
      text = subtitle,
      fontSize = 14.sp,
      color = black,
      fontWeight = FontWeight.a()
    )
      // When hasSubtitle is true, the column shows one line under the subtitle: the merchant code,
      // with or without subtitleText. When it is false, it shows two lines.
      if(hasSubtitle){
        // A null, empty or whitespace-only subtitleText such as "  " falls back to the plain
        // merchant code. With merchantCode "M1" and subtitleText "North", the line reads "M1 -
        // North".
        if(!subtitleText.isNullOrEmpty() && !subtitleText.isBlank()){
            Text(
              text = "$merchantCode - $subtitleText",
              fontSize = 12.sp,
              color = mistGray
            )
        }else{
          Text(
            text = merchantCode,
            fontSize = 12.sp,
            color = mistGray
          )
        }
      }else{
        // Without a subtitle, the merchant code and the flavour each get their own line.
        Text(
          text = merchantCode,
          fontSize = 12.sp,
          color = mistGray
        )
        Text(
          text = flavour,
          fontSize = 12.sp,
          color = mistGray
        )
      }
    }
        // The icon row's constraints come from a closure that is given only the middle column's
        // reference.
        Row (
          modifier = Modifier
    .padding( 4.dp)
    .constrainAs(iconTwoRef, LapuTreeCardLapuTreeRowDesignClosure1x1x4x1(coldContainerRef)),
            horizontalArrangement = Arrangement.d(),
          verticalAlignment = Alignment.i()
        ){
          // When hasSubtitle is true, the icon is fully transparent and its click is disabled. It
          // is still laid out, so it keeps its space in the row. A click passes flavour to
          // onIconOneClick.
          Image(
      modifier = Modifier
        .padding(8.dp)
        .clickable(enabled = !hasSubtitle, onClick = LapuTreeCardLapuTreeRowDesignClosure1x1x5x1x1(onIconOneClick, flavour))
        .alpha(
          if (!hasSubtitle) 1f else 0f
        ),
      painter = painterResource(id = R.drawable.export_direction_icon_selected),
      contentDescription = null
    )
          // The same visibility and click rules apply here, with the click passing flavour to
          // onIconTwoClick.
          Image(
      modifier = Modifier
        .padding(8.dp)
        .clickable(enabled = !hasSubtitle, onClick = LapuTreeCardLapuTreeRowDesignClosure1x1x5x2x1(onIconTwoClick, flavour))
        .alpha(
          if (!hasSubtitle) 1f else 0f
        ),
      painter = painterResource(id = R.drawable.info_icon) ,
      contentDescription = null
    )
        }
        // SideEffect runs its block after each composition of this content is applied.
        SideEffect(LapuTreeCardLapuTreeRowDesignInvokeInlinedConstraintLayoutClosure1x1x1(scope, expandedState, selectedState, channel))
    }
  }

    @Composable
    override fun invoke() {
     renderContent()
    }
}
