#!/usr/bin/env bash
# Build step 2: compiles what build/prepare.py listed. `compile.sh main`: Kotlin (kotlinc, with the compose and
# parcelize plugins, reading the Java sources) and then Java (javac, with lombok's processor) into target/classes.
# `compile.sh test`: src/test into target/test-classes.
set -euo pipefail
cd "$(dirname "$0")/.."
K=target/kotlinc
KCP=$(ls $K/*.jar | grep -v plugin- | paste -sd:)
LIBS=$(cat target/libs.txt)
T=${BUILD_OUT:-target}   # see build/prepare.py
kotlinc() {  # out classpath files...
  local out=$1 cp=$2; shift 2
  printf '%s\n' -no-stdlib -no-reflect -jvm-target 17 -nowarn -Xjvm-default=all-compatibility -Xnullability-annotations=@android.annotation:warn \
    -opt-in=androidx.paging.ExperimentalPagingApi \
    -Xplugin=$K/plugin-compose.jar -Xplugin=$K/plugin-parcelize.jar \
    -d "$out" -classpath "$cp" "$@" > $T/kotlinc.args
  java -Xmx${BUILD_XMX:-4g} -Xss8m -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler @$T/kotlinc.args
}
javac_() {  # out classpath files... (PROCESSORS: more jars for the processor path)
  local out=$1 cp=$2; shift 2
  printf '%s\n' "$@" > $T/javac.files
  javac -J-Xmx${BUILD_XMX:-4g} -nowarn -Xmaxerrs 100000 -encoding UTF-8 --release 17 -Xlint:none -implicit:none -sourcepath "" \
    -processorpath "$(tr ':' '\n' <<< "$LIBS" | grep /lombok- || true)${PROCESSORS:+:$PROCESSORS}" -d "$out" -cp "$cp" @$T/javac.files
}
case "${1:-main}" in
main)
  rm -rf $T/classes $T/kotlin-classes; mkdir -p $T/classes $T/kotlin-classes
  mapfile -t SRCS < $T/sources.txt
  KT=(); JAVA=()
  for f in "${SRCS[@]}"; do case $f in *.kt) KT+=("$f");; *.java) JAVA+=("$f");; esac; done
  # kotlinc reads the Java sources before javac's Hilt processor writes Hilt_X (the base of a Java class annotated
  # @HiltAndroidApp(Base.class) or @AndroidEntryPoint(Base.class)): it gets a bare Hilt_X extends Base to read instead.
  rm -rf $T/hilt-stubs; HS=()
  for f in "${JAVA[@]}"; do
    base=$(grep -ohE '^@(HiltAndroidApp|AndroidEntryPoint)\([A-Za-z0-9_.]+\.class\)' "$f" | sed -E 's/.*\((.*)\.class\)/\1/' || true)
    [ -n "$base" ] || continue
    pkg=$(grep -m1 -oP '^package \K[A-Za-z0-9_.]+' "$f"); name=Hilt_$(basename "$f" .java)
    mkdir -p $T/hilt-stubs/${pkg//./\/}; HS+=("$T/hilt-stubs/${pkg//./\/}/$name.java")
    { echo "package $pkg;"; grep -E '^import ' "$f"; echo "public abstract class $name extends $base {}"; } > "${HS[-1]}"
  done
  if [ ${#KT[@]} -gt 0 ]; then kotlinc $T/kotlin-classes "$LIBS" "${KT[@]}" "${JAVA[@]}" "${HS[@]}"; fi
  # Hilt's processor (with Dagger's) writes Hilt_BaseApp and the app's components from the Java sources, and reads
  # the Kotlin @Module and @HiltViewModel classes from kotlin-classes (javac takes their names after the sources).
  KHILT=()
  for f in "${KT[@]}"; do
    grep -qE '^@(Module|HiltViewModel)' "$f" && KHILT+=("$(grep -m1 -oP '^package \K[A-Za-z0-9_.]+' "$f").$(basename "$f" .kt)")
  done
  PROCESSORS=$(ls target/hilt-processor/*.jar | paste -sd:) javac_ $T/classes "$LIBS:$T/kotlin-classes" "${JAVA[@]}" "${KHILT[@]}"
  cp -r $T/kotlin-classes/. $T/classes/
  ;;
test)
  mkdir -p $T/test-classes
  [ -d src/test/resources ] && cp -r src/test/resources/. $T/test-classes/
  CP="$LIBS:$T/classes:$(cat $T/test-libs.txt)"
  mapfile -t KT < <(find src/test -name '*.kt' 2>/dev/null | sort)
  mapfile -t JAVA < <(find src/test -name '*.java' 2>/dev/null | sort)
  if [ ${#KT[@]} -gt 0 ]; then kotlinc $T/test-classes "$CP" "${KT[@]}" "${JAVA[@]}"; fi
  if [ ${#JAVA[@]} -gt 0 ]; then javac_ $T/test-classes "$CP:$T/test-classes" "${JAVA[@]}"; fi
  ;;
esac
