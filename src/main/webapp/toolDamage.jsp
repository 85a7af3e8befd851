<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="webwork" prefix="ww" %>
<html>
<head><title>Schadensk&uuml;rzel klassifizieren</title></head>
<body>
<h1>Schadensk&uuml;rzel klassifizieren</h1>
<form action="ToolDamage.action" method="post">
  Schadensgruppe: <input type="text" name="answer1" size="2" value="<ww:property value="answer1"/>">
  Schadensart: <input type="text" name="answer2" size="1" value="<ww:property value="answer2"/>">
  Auspr&auml;gung: <input type="text" name="answer3" size="1" value="<ww:property value="answer3"/>">
  Lage: <input type="text" name="answer4" size="1" value="<ww:property value="answer4"/>">
  <input type="submit" value="Klassifizieren">
</form>
<ww:if test="classified == true">
<h2><ww:property value="answer"/></h2>
<table border="1">
  <tr><td>Schaden</td><td><ww:property value="messages['damageCode']"/></td><td></td></tr>
  <tr><td>Schadensgruppe</td><td><ww:property value="messages['damageGroup']"/></td><td><ww:property value="errors['damageGroup']"/></td></tr>
  <tr><td>Schadensart</td><td><ww:property value="messages['damageKind']"/></td><td><ww:property value="errors['damageKind']"/></td></tr>
  <tr><td>Auspr&auml;gung</td><td><ww:property value="messages['damageManifestation']"/></td><td><ww:property value="errors['damageManifestation']"/></td></tr>
  <tr><td>Lage</td><td><ww:property value="messages['damageLocalization']"/></td><td><ww:property value="errors['damageLocalization']"/></td></tr>
  <tr><td>Schadensklasse</td><td><ww:property value="isybauDamageClass"/></td><td></td></tr>
</table>
</ww:if>
<p><a href="index.html">Zur&uuml;ck</a></p>
</body>
</html>
