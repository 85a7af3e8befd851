<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="webwork" prefix="ww" %>
<html>
<head><title>Haltungstest</title></head>
<body>
<h1>Haltungstest <ww:property value="test"/></h1>
<table border="1">
  <tr><th>Nr.</th><th>Frage</th><th>Bild</th><th>Antwort</th><th>Ergebnis</th><th></th></tr>
  <ww:iterator value="questionCollection">
  <tr>
    <td><ww:property value="id"/></td>
    <td><ww:property value="ask"/></td>
    <td><img src="<ww:property value="picture"/>" alt="Bild" width="64"></td>
    <td><ww:property value="shortMessageAnswer"/></td>
    <td><ww:property value="result"/></td>
    <td><a href="DamageQuestion.action?id=<ww:property value="id"/>&amp;test=<ww:property value="test"/>">beantworten</a></td>
  </tr>
  </ww:iterator>
</table>
<p><a href="CheckSectionQuestion!checkAnswer.action?test=<ww:property value="test"/>">Antworten pr&uuml;fen</a></p>
<p><a href="CheckSectionQuestion.action">Neuer Test</a></p>
<p><a href="index.html">Zur&uuml;ck</a></p>
</body>
</html>
